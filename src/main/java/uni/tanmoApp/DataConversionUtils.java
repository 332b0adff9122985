/*
 * Converts between AMap location types: a PoiItem into an AMapLocation, and an AMapLocation or a
 * reverse-geocode result into a PoiItem. Each method returns null for null input and also when any
 * exception is thrown while copying fields, after printing the stack trace.
 */
package uni.tanmoApp;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

public class DataConversionUtils {

    public static AMapLocation changeToAMapLocation(PoiItem data) {
        if(data != null) {
            try {
                // The location is created with provider name "lbs". Fields not copied below keep
                // AMapLocation defaults.
                AMapLocation result = new AMapLocation("lbs");
                result.setAdCode(data.getAdCode());
                // The parts are joined with no separators. For example, province "A", city "B",
                // district "C" and snippet "D" give the address "ABCD".
                result.setAddress(data.getProvinceName() + data.getCityName() + data.getAdName() + data.getSnippet());
                result.setCity(data.getCityName());
                result.setCityCode(data.getCityCode());
                result.setDistrict(data.getAdName());
                // A PoiItem without a LatLonPoint throws here, and that ends in a null return.
                result.setLatitude(data.getLatLonPoint().getLatitude());
                result.setLongitude(data.getLatLonPoint().getLongitude());
                result.setPoiName(data.getTitle());
                result.setProvince(data.getProvinceName());
                // The business area goes into the street field. changeToPoiItem(AMapLocation) maps
                // street back to business area, so a round trip keeps it.
                result.setStreet(data.getBusinessArea());
                return result;
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    public static PoiItem changeToPoiItem(AMapLocation data) {
        if(data != null) {
            try {
                // The display text falls back in order: description, then POI name, then street,
                // then the "[位置]" placeholder. TextUtils.isEmpty treats null and "" alike.
                String description = data.getDescription();
                if (TextUtils.isEmpty(description)) {
                    description = data.getPoiName();
                }
                if (TextUtils.isEmpty(description)) {
                    description = data.getStreet();
                }

                if (TextUtils.isEmpty(description)) {
                    description = "[位置]";
                }

                // The building ID becomes the PoiItem ID, the chosen description its title, and
                // the full address its snippet.
                PoiItem result = new PoiItem(data.getBuildingId(), new LatLonPoint(data.getLatitude(), data.getLongitude()), description, data.getAddress());
                result.setAdCode(data.getAdCode());
                result.setAdName(data.getDistrict());
                result.setBusinessArea(data.getStreet());
                result.setCityCode(data.getCityCode());
                result.setCityName(data.getCity());
                result.setProvinceName(data.getProvince());
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static PoiItem changeToPoiItem(RegeocodeResult data) {
        if(data != null) {
            try {
                // The same fallback pattern applies here: building, then neighborhood, then
                // township, then the placeholder.
                String description = data.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(description)) {
                    description = data.getRegeocodeAddress().getNeighborhood();
                }
                if (TextUtils.isEmpty(description)) {
                    description = data.getRegeocodeAddress().getTownship();
                }

                if (TextUtils.isEmpty(description)) {
                    description = "[位置]";
                }

                // The coordinates come from the original query point, not from the returned
                // address.
                PoiItem result = new PoiItem(data.getRegeocodeAddress().getBuilding(), data.getRegeocodeQuery().getPoint(), description, data.getRegeocodeAddress().getFormatAddress());
                result.setAdCode(data.getRegeocodeAddress().getAdCode());
                result.setAdName(data.getRegeocodeAddress().getDistrict());
                // Only the first business area is kept. It is left unset when there is none.
                if (data.getRegeocodeAddress().getBusinessAreas() != null && !data.getRegeocodeAddress().getBusinessAreas().isEmpty()) {
                    result.setBusinessArea(data.getRegeocodeAddress().getBusinessAreas().get(0).getName());
                }
                result.setCityCode(data.getRegeocodeAddress().getCityCode());
                result.setCityName(data.getRegeocodeAddress().getCity());
                result.setProvinceName(data.getRegeocodeAddress().getProvince());
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }
}

/*
 * Shows one place on a 2D map at zoom 16, with a marker whose info window shows the address. The
 * coordinates and address come in as extras through jumpActivity. The map view gets each of the
 * activity's lifecycle calls, and the navigation button sends a geo: URI to whatever map app can
 * handle it.
 */
package uni.tanmoApp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import uni.tanmoApp.databinding.ActivityMapShowBinding;
import uni.tanmoApp.util.newBaseActivity;

/**
 * Shows the place of a position message on the map, its marker labelled with the address; the
 * navigation button hands the place to a map app on the phone.
 */
public class MapShowActivity extends newBaseActivity<ActivityMapShowBinding> {
    /**
     * Extra keys shared by jumpActivity and onCreate.
     */
    private static final String LAT = "lat";
    private static final String LON = "lon";
    private static final String ADDRESS = "address";

    public static void jumpActivity(Context context, double lat, double lon, String address) {
        Intent intent = new Intent(context, MapShowActivity.class);
        intent.putExtra(LAT, lat);
        intent.putExtra(LON, lon);
        intent.putExtra(ADDRESS, address);
        // The caller may hold the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing coordinates read as 0, so the map then centres on 0,0.
        final double lat = getIntent().getDoubleExtra(LAT, 0);
        final double lon = getIntent().getDoubleExtra(LON, 0);
        final String address = getIntent().getStringExtra(ADDRESS);

        viewBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The map view needs its own onCreate, given the saved state, before getMap, and it must
        // also get onResume, onPause, onSaveInstanceState and onDestroy as below.
        viewBinding.map.onCreate(savedInstanceState);
        AMap aMap = viewBinding.map.getMap();
        LatLng latLng = new LatLng(lat, lon);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        // showInfoWindow opens the address bubble at once, without waiting for a tap on the
        // marker.
        aMap.addMarker(new MarkerOptions().position(latLng).title(address)).showInfoWindow();

        viewBinding.navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For lat 39.9, lon 116.4 and address "A B" this gives
                // "geo:39.9,116.4?q=39.9,116.4(A%20B)"; the address is encoded so spaces and
                // brackets can't break the query.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + "(" + Uri.encode(address) + ")"));
                // Without a map app startActivity would throw, so the user gets a toast.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(MapShowActivity.this, "未找到可用的地图应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the activity, while its view still exists.
        viewBinding.map.onDestroy();
        super.onDestroy();
    }
}

/*
 * One province from the bundled JSON, read by Gson. Its cities come from a second file and are
 * added to its list by the caller.
 */
package uni.tanmoApp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the assets sys_province.json / sys_city.json ({"RECORDS": [...]}); its cities
 * are added after parsing. toString gives the name the picker shows.
 */
public class provinceJsonBean {
    private String province_id;
    private String province_name;
    /**
     * transient makes Gson skip the list, so it starts empty rather than null and is never filled
     * from the province JSON.
     */
    private transient List<CityBean> cityList = new ArrayList<>();

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return province_name;
    }

    /**
     * A city row; province_id is what links it to its province.
     */
    public static class CityBean {
        private String city_id;
        private String city_name;
        private String province_id;

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getProvince_id() {
            return province_id;
        }

        @Override
        public String toString() {
            return city_name;
        }
    }
}

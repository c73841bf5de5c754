package norvilia.huiding.com.shop.model;

import java.util.List;

/**
 * Region tree read from assets/regin.json: provinces in retval, each with its cities in sub, and
 * each city with its districts in sub.
 */
public class CityBean {

    private List<RetvalBean> retval;

    public List<RetvalBean> getRetval() {
        return retval;
    }

    public static class RetvalBean {

        private String region_name;
        private List<SubBean> sub;

        public String getRegion_name() {
            return region_name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {

            private String region_name;
            private List<SubBeanX> sub;

            public String getRegion_name() {
                return region_name;
            }

            public List<SubBeanX> getSub() {
                return sub;
            }

            public static class SubBeanX {

                private String region_name;

                public String getRegion_name() {
                    return region_name;
                }
            }
        }
    }
}

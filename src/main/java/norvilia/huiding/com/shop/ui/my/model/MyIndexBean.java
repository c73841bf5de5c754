/*
 * Read-only snapshot of profile figures plus a tree of per-section request parameters. Every class
 * in the tree, down to ParamBean, implements Serializable, so one MyIndexBean can be written to a
 * byte stream in a single step. That works only while the Map objects held in ParamBean are
 * themselves serializable. Nested objects may be null, so a caller walking
 * getPublish_param().getJob().getAdd() must check each step.
 */
package norvilia.huiding.com.shop.ui.my.model;

import java.io.Serializable;
import java.util.Map;

public class MyIndexBean implements Serializable {

    private String nickname;
    private String id_str;
    private String logo;
    /**
     * The three counters are ints, so an unfilled value reads as 0 and a caller cannot tell a real
     * zero from a missing one.
     */
    private int points;
    private int sign_number;
    private int level;
    /**
     * Both flags default to false, so an unfilled value reads the same as a negative answer.
     */
    private boolean cauth;
    private boolean uauth;
    private String recommend;
    /**
     * Holds twelve ParamBean sections, and any of them, or this field itself, may be null.
     */
    private PublishParamBean publish_param;

    public String getNickname() {
        return nickname;
    }

    public String getId_str() {
        return id_str;
    }

    public String getLogo() {
        return logo;
    }

    public int getPoints() {
        return points;
    }

    public int getSign_number() {
        return sign_number;
    }

    public int getLevel() {
        return level;
    }

    public boolean isCauth() {
        return cauth;
    }

    public boolean isUauth() {
        return uauth;
    }

    public String getRecommend() {
        return recommend;
    }

    public PublishParamBean getPublish_param() {
        return publish_param;
    }

    /**
     * The request parameters of each publish section, passed on to the publish screens.
     */
    public static class PublishParamBean implements Serializable {

        private ParamBean city_used;
        private ParamBean city_purchase;
        private ParamBean houses;
        private ParamBean carpool;
        private ParamBean household;
        private ParamBean missing;
        private ParamBean job;
        private ParamBean recruit;
        private ParamBean used;
        private ParamBean purchase;
        private ParamBean car_service;
        private ParamBean car;

        public ParamBean getCity_used() {
            return city_used;
        }

        public ParamBean getCity_purchase() {
            return city_purchase;
        }

        public ParamBean getHouses() {
            return houses;
        }

        public ParamBean getCarpool() {
            return carpool;
        }

        public ParamBean getHousehold() {
            return household;
        }

        public ParamBean getMissing() {
            return missing;
        }

        public ParamBean getJob() {
            return job;
        }

        public ParamBean getRecruit() {
            return recruit;
        }

        public ParamBean getUsed() {
            return used;
        }

        public ParamBean getPurchase() {
            return purchase;
        }

        public ParamBean getCar_service() {
            return car_service;
        }

        public ParamBean getCar() {
            return car;
        }

        /**
         * Parameters to list, add, delete and edit the items of one section.
         */
        public static class ParamBean implements Serializable {

            /**
             * Each getter returns the stored map itself, so a caller that edits it changes the
             * parameters seen by every later reader of this object.
             */
            private Map<String, String> index;
            private Map<String, String> add;
            private Map<String, String> delete;
            private Map<String, String> edit;

            public Map<String, String> getIndex() {
                return index;
            }

            public Map<String, String> getAdd() {
                return add;
            }

            public Map<String, String> getDelete() {
                return delete;
            }

            public Map<String, String> getEdit() {
                return edit;
            }
        }
    }
}

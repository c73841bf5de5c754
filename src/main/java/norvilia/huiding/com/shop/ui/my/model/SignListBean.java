/*
 * Read-only sign-in data: an int sign_number and a list of ActivityListBean entries, each with an
 * id, a title, a desc and an is_allow flag.
 */
package norvilia.huiding.com.shop.ui.my.model;

import java.util.List;

public class SignListBean {

    private int sign_number;
    private List<ActivityListBean> activity_list;

    public int getSign_number() {
        return sign_number;
    }

    public List<ActivityListBean> getActivity_list() {
        return activity_list;
    }

    public static class ActivityListBean {

        private String id;
        private String title;
        private String desc;
        /**
         * is_allow defaults to false, so an unfilled entry reads as not allowed. Its getter is
         * named isIs_allow.
         */
        private boolean is_allow;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isIs_allow() {
            return is_allow;
        }
    }
}

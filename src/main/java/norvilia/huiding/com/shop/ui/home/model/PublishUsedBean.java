/*
 * Holds two blocks. data is a list of named groups, each holding text/value pairs; images has a
 * data list whose entries add an images string to each text/value pair. To reach a pair, go from
 * the outer class to a DataBeanXX group and then to a DataBeanX pair, or from images to a
 * DataBean; any list or object on the way may be null.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

public class PublishUsedBean {

    private List<DataBeanXX> data;
    private ImagesBean images;

    public List<DataBeanXX> getData() {
        return data;
    }

    public void setData(List<DataBeanXX> data) {
        this.data = data;
    }

    public ImagesBean getImages() {
        return images;
    }

    public void setImages(ImagesBean images) {
        this.images = images;
    }

    /**
     * A DataBeanXX is one named group, and its data list holds the pairs under that name in
     * response order.
     */
    public static class DataBeanXX {

        private String name;
        private List<DataBeanX> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * DataBeanX keeps text and value apart, so one can be displayed while the other is kept
         * for later use.
         */
        public static class DataBeanX {

            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    public static class ImagesBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * DataBean repeats the text/value pair and adds images, one string per entry rather than a
         * list.
         */
        public static class DataBean {

            private String text;
            private String value;
            private String images;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }
        }
    }
}

package norvilia.huiding.com.shop.ui.my.model;

/**
 * One upload slot of a certification form: its prompt, its placeholder image and the uploaded
 * image path.
 */
public class PersonalCertificationBean {

    private String title;
    private int resId;
    private String imgUrl;

    public PersonalCertificationBean(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

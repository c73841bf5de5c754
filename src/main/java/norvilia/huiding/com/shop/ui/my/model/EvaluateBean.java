/*
 * Holds one evaluation entry as six fields. nickname, logo, content, star and add_time each have a
 * getter and a setter, while images_list has only a getter.
 */
package norvilia.huiding.com.shop.ui.my.model;

import java.util.List;

public class EvaluateBean {

    private String nickname;
    private String logo;
    private String content;
    private String star;
    private String add_time;
    private List<String> images_list;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this object. It
     * stays null unless filled some other way, since no setter exists.
     */
    public List<String> getImages_list() {
        return images_list;
    }
}

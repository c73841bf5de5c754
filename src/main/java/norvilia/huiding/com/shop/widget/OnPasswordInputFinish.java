/*
 * Single-method callback that receives the whole password once entry is done.
 */
package norvilia.huiding.com.shop.widget;

/**
 * function 密码输入完成接口
 **/
public interface OnPasswordInputFinish {
    void inputFinish(String password);

}

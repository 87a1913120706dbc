/*
 * Two cookie values, ECS_ID and route, carried inside the login result.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class LoginCookieBean implements Serializable {

    public String ECS_ID;

    public String route;

}

/*
 * A single comment record with its author, content, images, rank and status, all kept as strings,
 * even the rank and ids.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {

    public String comment_id;
    public String comment_type;
    public String id_value;
    public String email;
    public String user_name;
    public String content;
    public String ip_address;
    public String add_time;
    public String parent_id;
    public String user_id;
    public String status;
    public String img;
    public String comment_rank;
}

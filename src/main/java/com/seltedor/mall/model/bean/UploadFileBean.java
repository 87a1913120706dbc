/*
 * Holds the list of image address strings from an upload.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class UploadFileBean implements Serializable {

    public  List<String> img;
}

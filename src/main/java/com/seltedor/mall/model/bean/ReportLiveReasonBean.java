package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Report reasons kept as a list of Strings.
 */
public class ReportLiveReasonBean implements Serializable {

    /*
            "data": {
            "reason": [
      "1. 欺诈：营销欺诈、仿冒套牌。",
      "2. 色情：低俗色情、隐晦色情。",
      "3. 暴力弹窗：头像、弹幕、评论恶意刷屏和刷礼物。",
      "4. 诱导：诱导分享，诱导关注，诱导点赞，诱导打赏。"
    ]
  },
      "msg": "举报理由",
      "success": true,
      "error": 0
}
     */
    public List<String> reason;

}

package com.belriria.retail.model.bean.inspect;

import java.io.Serializable;

/**
 * 检查结果表单中一项 (图片/备注/评分) 的设置: min 为最少需要填写的数量.
 */
public class InspectItemFormConfig implements Serializable {

    private int min;

    public int getMin() {
        return min;
    }
}

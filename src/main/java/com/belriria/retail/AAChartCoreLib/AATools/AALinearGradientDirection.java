package com.belriria.retail.AAChartCoreLib.AATools;

/**
 * Direction a linear gradient runs. Each constant's comment names its start and end sides.
 */
public enum AALinearGradientDirection {
    ToTop, // 自下而上
    ToBottom, // 自上而下
    ToLeft, // 自右而左
    ToRight, // 自左而右
    ToTopLeft, // 从右下到左上
    ToTopRight, // 从左下到右上
    ToBottomLeft, // 从右上到左下
    ToBottomRight // 从左上到右下
}

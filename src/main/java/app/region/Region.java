package app.region;

/**
 * 区域
 */
@Deprecated
public enum Region {
    //中国区
    China,
    //海外
    Global,
    //欧盟区
    Europe,
    //俄罗斯
    Russia,
    //印度
    India
}

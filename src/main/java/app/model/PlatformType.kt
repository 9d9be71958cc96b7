package app.model

enum class PlatformType {
    /** 主 APP */
    PI_LiuLiu_APP,

    /** 商店版 */
    PI_XXAppStore
}

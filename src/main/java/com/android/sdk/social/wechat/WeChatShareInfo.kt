package com.android.sdk.social.wechat

import android.graphics.Bitmap

/**
 * What to share to WeChat. Scene 1 is a chat with a friend, scene 2 the moments.
 */
sealed class WeChatShareInfo {
    internal var sceneValue: Int = SCENE_FRIEND

    fun setScene(scene: Int) {
        sceneValue = scene
    }

    /** An image. */
    class ImageInfo : WeChatShareInfo() {
        internal var image: Bitmap? = null
        internal var imageUri: String? = null

        fun setBitmap(bitmap: Bitmap) {
            image = bitmap
        }

        /** A content URI of the image file, which WeChat reads instead of the bitmap's bytes. */
        fun setImageUri(uri: String?) {
            imageUri = uri
        }
    }

    /** A link with a title, a description and a thumbnail. */
    class WebPageInfo : WeChatShareInfo() {
        internal var titleText: String = ""
        internal var url: String = ""
        internal var descriptionText: String = ""
        internal var thumb: ByteArray? = null

        fun setTitle(title: String) {
            titleText = title
        }

        fun setWebPageUrl(url: String) {
            this.url = url
        }

        fun setDescription(description: String) {
            descriptionText = description
        }

        fun setThumbData(data: ByteArray) {
            thumb = data
        }
    }

    companion object {
        const val SCENE_FRIEND = 1
        const val SCENE_MOMENTS = 2
    }
}

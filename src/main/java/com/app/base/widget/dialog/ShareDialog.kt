/*
 * Builds a WeChat share sheet and sends content to WeChat. showShareDialog fills a
 * ShareContentHolder from the caller's block and shows a horizontal list of the two platforms from
 * getSharePlatform. A tap passes the holder's content and the chosen platform to shareToWeChat,
 * then dismisses the dialog. shareToWeChat picks one path by content type: an inline Base64 image,
 * an image loaded by URL through Glide, or a web page with a thumbnail. The Glide path posts true
 * on the receiver_dismiss_dialog channel whenever it succeeds, fails or is cleared.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.AppContextHolder
import com.android.base.imageloader.ImageLoadListener
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageRequest
import com.android.base.utils.security.MD5Utils
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.R
import com.app.base.livedata.base.LiveBusHolder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.bugly.crashreport.CrashReport
import java.io.File

fun showShareDialog(
	context: Context,
	shareDialogBuilder: ShareContentHolder.() -> Unit
): Dialog {
	val builder = ShareContentHolder()
	builder.shareDialogBuilder()
	return AppContextHolder.showDialog(context, {
		onViewCreated = { dialog, recyclerView ->
			val platforms = ArrayList<MenuItem2>()
			platforms += listOf(getSharePlatform(1), getSharePlatform(2))
			
			recyclerView.apply {
				layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
				adapter = ShareAdapter(context, platforms) {
					// The holder's content is read when a platform is tapped, not when the dialog
					// is built.
					shareToWeChat(context, builder.getContent(), it)
					dialog.dismiss()
				}
			}
		}
	})
}

fun shareToWeChat(
	context: Context,
	shareParams: ShareContent?,
	sharePlatform: MenuItem2
) {
	// Null content throws here instead of sharing nothing.
	val shareContent = shareParams ?: throw NullPointerException("no share content")
	// Platform id 1 maps to scene 1, and any other id, such as 2, maps to scene 2.
	val scene = when (sharePlatform.id) {
		1 -> 1
		else -> 2
	}
	// A type 1 item with an empty img matches neither this branch nor the next one, so it is
	// shared as a web page.
	if (shareContent.type == 1 && shareContent.img.isNotEmpty()) {
		// Only the PNG data-URI prefix is stripped; if BitmapFactory returns null, nothing is
		// shared and no error is raised.
		val image = shareContent.img.replace("data:image/png;base64,", "")
		val decode = Base64.decode(image, Base64.DEFAULT)
		val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
		bitmap?.let {
			val imageInfo = WeChatShareInfo.ImageInfo()
			imageInfo.setBitmap(it)
			imageInfo.setScene(scene)
			WeChatManager.getInstance().share(imageInfo)
			it.recycle()
		}
	} else if (shareContent.type == 3) {
		Glide.with(context)
			.asBitmap()
			.load(shareContent.img)
			.into(object : CustomTarget<Bitmap>() {
				override fun onLoadCleared(placeholder: Drawable?) {
					LiveBusHolder.EventChannelBus
						.channel("receiver_dismiss_dialog")
						.postValue(true)
				}
				
				override fun onLoadFailed(errorDrawable: Drawable?) {
					super.onLoadFailed(errorDrawable)
					LiveBusHolder.EventChannelBus
						.channel("receiver_dismiss_dialog")
						.postValue(true)
				}
				
				override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
					try {
						// The RGB_565 copy is what gets shared and recycled; the resource itself
						// stays with Glide.
						val bitmap = resource.copy(Bitmap.Config.RGB_565, true)
						val imageInfo = WeChatShareInfo.ImageInfo()
						imageInfo.setBitmap(bitmap)
						imageInfo.setScene(scene)
						// Large images are also handed to WeChat as a FileProvider URI
						if (resource.byteCount > 3 * 1024 * 1024) {
							// The threshold is 3,145,728 bytes of the original resource, not of
							// the copy: a 1080×1920 ARGB_8888 bitmap (8,294,400 bytes) takes this
							// path.
							val picturesFile =
								AppContextHolder.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
							val imageFile =
								picturesFile.toString() + File.separator + MD5Utils.md5(shareContent.img) + ".png"
							if (!FileUtils.isFileExists(imageFile)) {
								ImageUtils.save(resource, imageFile, Bitmap.CompressFormat.PNG, 100)
							}
							val file = File(imageFile)
							// If the save left no file, a null URI is set and the bitmap is still
							// attached.
							val imageUri = if (!file.exists()) {
								null
							} else {
								val uriForFile = FileProvider.getUriForFile(
									context,
									context.packageName + ".file.provider",
									file
								)
								// Read access to the URI is granted to the WeChat app package so
								// it can open the file.
								context.grantUriPermission(
									"com.tencent.mm",
									uriForFile,
									Intent.FLAG_GRANT_READ_URI_PERMISSION
								)
								uriForFile.toString()
							}
							imageInfo.setImageUri(imageUri)
						}
						WeChatManager.getInstance().share(imageInfo)
						bitmap.recycle()
						LiveBusHolder.EventChannelBus
							.channel("receiver_dismiss_dialog")
							.postValue(true)
					} catch (e: Exception) {
						// Any exception is reported to the crash service, and the dismiss event is
						// still posted.
						CrashReport.postCatchedException(
							RuntimeException(
								"ImageDetailFragment bitmap copy OOM",
								e
							)
						)
						LiveBusHolder.EventChannelBus
							.channel("receiver_dismiss_dialog")
							.postValue(true)
					}
				}
				
			})
	} else {
		val wxShareInfo = WeChatShareInfo.WebPageInfo()
		wxShareInfo.setScene(scene)
		wxShareInfo.setTitle(shareContent.title.orEmpty())
		wxShareInfo.setWebPageUrl(shareContent.url.orEmpty())
		wxShareInfo.setDescription(shareContent.desc.orEmpty())
		
		val defaultLoadRequest = ImageRequest.ofResource(R.drawable.icon_app)
		// The app icon is used when imgUrl is null or its path is empty.
		val loadRequest = if (shareContent.imgUrl != null && !TextUtils.isEmpty(shareContent.imgUrl!!.path)) {
			ImageRequest.ofUri(shareContent.imgUrl!!)
		} else {
			defaultLoadRequest
		}
		ImageLoader.getInstance().loadBitmap(
			context,
			loadRequest,
			true,
			AppContextHolder.dpToPx(25),
			AppContextHolder.dpToPx(25),
			object : ImageLoadListener<Bitmap> {
				override fun onLoadSuccess(resource: Bitmap) {
					try {
						// The thumbnail is recompressed by quality toward at most 32000 bytes; a
						// failure is only logged, and nothing is shared.
						val image = ImageUtils.compressByQuality(resource, 32000, false)
						wxShareInfo.setThumbData(image)
						WeChatManager.getInstance().share(wxShareInfo)
					} catch (e: Exception) {
						timber.log.Timber.e("error: $e")
					}
				}
				
				override fun onLoadFail() {
					// When loading fails, the app icon at 100×100 is used as the thumbnail
					// instead.
					val resultBitmap = ImageUtils.getBitmap(R.drawable.icon_app, 100, 100)
					val image = ImageUtils.bitmap2Bytes(resultBitmap)
					wxShareInfo.setThumbData(image)
					WeChatManager.getInstance().share(wxShareInfo)
					resultBitmap.recycle()
				}
			})
	}
}

/**
 * Any type other than 1 yields the id 2 entry, so the sheet's two items are ids 1 and 2.
 */
fun getSharePlatform(type: Int) = when (type) {
	1 -> MenuItem2(
		icon = R.drawable.icon_share_wx_friend,
		name = "微信好友",
		id = 1
	)
	
	else -> MenuItem2(
		icon = R.drawable.icon_share_wx_circle,
		name = "微信朋友圈",
		id = 2
	)
}

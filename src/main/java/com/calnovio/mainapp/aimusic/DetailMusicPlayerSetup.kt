/*
 * Sets every click and list callback on a detail dialog state. The edit, delete, share, list and
 * collect handlers are separate action objects. The others are inline lambdas that read the
 * dialog's itemData when clicked, so they act on the item shown at that moment.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aimusic.data.AIMusicFullParamsData
import com.calnovio.mainapp.aimusic.dialog.DetailDialogState
import app.log.toLog

class DetailMusicPlayerSetup(val activity: AIMusicNewActivity) : (DetailDialogState) -> Unit {

    override fun invoke(dialog: DetailDialogState) {

        // The edit, list and collect actions also get the dialog, while the delete and share
        // actions get only this setup.
        dialog.onEditClick = ShareDataHandler(this, dialog)
        dialog.onDeleteClick = ShowCreateDialogAction(this)
        dialog.onShareClick = CopyAndShowCreateAction(this)
        dialog.onListChanged = ExtendListAction(this, dialog)
        dialog.onCollectClick = ExtendPlayAction(this, dialog)

        dialog.onReportClick = {

            if (AppContext.appAccessor.getAppContext().checkNetwork(true)) {

                activity.fullMusic(
                    AIMusicFullParamsData(
                        dialog.itemData.music_id
                    )
                )

            }

        }

        dialog.onPlayClick = {

            try {

                // The timestamp suffix keeps repeat downloads apart: title Song at 12345 ms gives
                // Song12345.mp3. Exceptions are only logged.
                DownloadMaterial(activity)
                    .requestDownload(
                        dialog.itemData.mp3_url,
                        1,
                        "${dialog.itemData.title}${System.currentTimeMillis()}.mp3"
                    )

            } catch (e: Exception) {

                "error: $e".toLog()
            }

        }

        dialog.onDownloadClick = onDownloadClick@{

            try {

                // With no mp4 URL, a toast is shown and no download is requested.
                if (dialog.itemData.mp4_url.isEmpty()) {

                    ToastUtil.show("当前歌曲无MV")
                    return@onDownloadClick

                }

                DownloadMaterial(activity)
                    .requestDownload(
                        dialog.itemData.mp4_url,
                        6,
                        "${dialog.itemData.title}${System.currentTimeMillis()}.mp4"
                    )

            } catch (e: Exception) {

                "error: $e".toLog()

            }

        }

        // Sends the item's id and its current like flag to the view model.
        dialog.onRemoveClick = {

            dialog.viewModel.listMusicLike(

                dialog.itemData.music_id,
                dialog.itemData.is_like

            )
        }

    }

}

/*
 * Imports a user-picked image as a book cover. The URI is taken from `uriHolder`, and the
 * selection and loading states are reset first. The image is then decoded from the content
 * resolver and written by `CoverCache` into `outputDir`. Its path is stored through the book DAO,
 * the path cache is invalidated, a counter state is bumped and the cover is reloaded into the
 * path, error and title states. Any failure along the way is only logged.
 */
package unnamed

import unnamed.AnyMutableState as MutableState

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import unnamed.statics.FloatHelper as LogUtil
import unnamed.BookCoverReload as DownloadPanelContent

// 导入封面图片：从 URI 加载用户选择的图片作为封面
class ImportCoverJob(
    private val uriHolder: MutableState,
    private val selectedState: MutableState,
    private val loadingState: MutableState,
    private val context: Context,
    private val outputDir: String,
    private val db: AppDatabase,
    private val countState: MutableState,
    private val pathState: MutableState,
    private val errorState: MutableState,
    private val titleState: MutableState
) {
    // 从媒体选择器获取图片并保存为封面
    suspend fun run(scope: CoroutineScope) {
        // With no URI picked, this returns before touching any other state.
        val selectedUri = uriHolder.value as Uri? ?: return

        // 清空临时选择状态
        uriHolder.value = null
        selectedState.value = null
        loadingState.value = false

        // Every step up to the reload sits in `runCatching`, so a throw from decoding, saving or
        // the DAO skips all later steps, including the counter bump.
        val failure = runCatching {
            // 加载图片并保存为封面文件
            @Suppress("DEPRECATION")
            val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, selectedUri)
            val saver = CoverCache(context)
            val coverPath = saver.saveCover(bitmap, outputDir).path

            // 更新封面路径
            val dao = db.bookDao()
            // `outputDir` is the first argument here, the same value `reloadCover` later receives
            // to find the book.
            dao.updatePath(outputDir, coverPath)

            // 刷新缓存并重新加载封面
            CoverPathCache.invalidate(coverPath)
            // `countState` must hold an `Int`; it is raised only after the path is stored and the
            // cache invalidated.
            countState.value = (countState.value as Int) + 1
            DownloadPanelContent.reloadCover(db, outputDir, pathState, errorState, titleState)
        }.exceptionOrNull()

        // Failures are logged with the `DetailScreen` tag and shown nowhere else.
        if (failure != null) {
            LogUtil.log("用户封面导入失败: ", failure.message, "DetailScreen")
        }
    }
}

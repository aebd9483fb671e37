/*
 * Holds a global state flow that starts as an empty list, a shared list of page errors, and
 * messageFor, which turns each error-kind singleton into its user-facing Chinese message text.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.EmptyList;

public abstract class ErrorMessages {
   public static final MutableStateFlow stateFlow;

   public static final MutableStateFlow stateSnapshot;

   static {
      stateFlow = StateFlowFactory.MutableStateFlow(EmptyList.INSTANCE);
      // Both fields refer to the same flow object, so a value written through either one is seen
      // through the other.
      stateSnapshot = stateFlow;
   }

   /** The pages that a source could not render and why (PdfRendererSource records them, PageLoadTask shows them). */
   public static final java.util.List<PageError> pageErrors = new java.util.concurrent.CopyOnWriteArrayList<>();

   /**
    * Each kind is compared with equals against its singleton, and the first match returns its
    * message.
    */
   public static String messageFor(RemoteErrorKind kind) {
      if (kind.equals(HtmlResponseError.INSTANCE)) {
         return "不支持的格式";
      }
      if (kind.equals(EntryLimitError.INSTANCE)) {
         return "文件损坏";
      }
      if (kind.equals(NoPasswordError.INSTANCE)) {
         return "需要密码";
      }
      if (kind.equals(WrongPasswordError.INSTANCE)) {
         return "密码错误";
      }
      if (kind.equals(LowMemoryError.INSTANCE)) {
         return "内存不足";
      }
      if (kind.equals(IgnoredErrorKind.INSTANCE)) {
         return "源不可随机读";
      }
      if (kind.equals(NativeCrashMarker.INSTANCE)) {
         return "本地解码器崩溃";
      }
      if (kind.equals(LoadErrorKind.INSTANCE)) {
         return "解码失败";
      }
      if (kind.equals(FileAccessDeniedError.INSTANCE)) {
         return "文件访问权限丢失";
      }
      if (kind.equals(PageTooLargeError.INSTANCE)) {
         return "页面过大";
      }
      if (kind.equals(NetworkErrorKind.INSTANCE)) {
         return "无法连接服务器";
      }
      if (kind.equals(TimeoutError.INSTANCE)) {
         return "连接超时";
      }
      if (kind.equals(AuthFailedError.INSTANCE)) {
         return "认证失败";
      }
      if (kind.equals(RemoteFileMissing.INSTANCE)) {
         return "远端文件不存在";
      }
      // A kind not listed goes to Failures.noWhenBranchMatched, and null is returned if that call
      // returns.
      Failures.noWhenBranchMatched();
      return null;
   }

}

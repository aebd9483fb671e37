/*
 * Connects Android view translation to semantics nodes found through r8.b().
 * sendTranslationRequests builds one ViewTranslationRequest per virtual id whose node carries a
 * list under uf4.u and hands each request to the consumer. translateViews applies responses on API
 * 31 and later: directly on the main thread, otherwise by posting an o8 to manager.a.
 * applyTranslationResponses finds each response's node and invokes the function stored under lf4.j
 * with the translated text.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import java.util.List;
import java.util.function.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTranslationHelper {
   public static final ViewTranslationHelper INSTANCE = new ViewTranslationHelper();

   public static void applyTranslationResponses(r8 manager, LongSparseArray viewTranslationResponses) {
      // Each key, cast to int, names the node looked up in manager.b(); a missing response, text,
      // node or lf4.j entry skips that key silently.
      for (int index = 0; index < viewTranslationResponses.size(); index++) {
         long requestId = viewTranslationResponses.keyAt(index);
         ViewTranslationResponse response = (ViewTranslationResponse) viewTranslationResponses.get(requestId);
         if (response != null) {
            TranslationResponseValue value = r6.m(response);
            if (value != null) {
               CharSequence text = value.getText();
               if (text != null) {
                  sf4 node = (sf4) manager.b().e((int) requestId);
                  if (node != null) {
                     qf4 semanticsNode = node.a;
                     if (semanticsNode != null) {
                        mf4 config = semanticsNode.d;
                        xf4 key = lf4.j;
                        Object entry = config.a.get(key);
                        k1 action = (k1) entry;
                        if (action != null) {
                           Function1 callback = (Function1) action.b;
                           if (callback != null) {
                              callback.invoke(new te(text.toString(), null, 6));
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   public final void sendTranslationRequests(r8 manager, long[] virtualIds, int[] formats, Consumer<ViewTranslationRequest> onRequest) {
      // Ids without a node, or whose node has no list under uf4.u, produce no request, so the
      // consumer may receive fewer requests than ids.
      for (long virtualChildId : virtualIds) {
         sf4 node = (sf4) manager.b().e((int) virtualChildId);
         if (node != null) {
            qf4 semanticsNode = node.a;
            if (semanticsNode != null) {
               AutofillId autofillId = manager.a.getAutofillId();
               long nodeId = semanticsNode.g;
               // The request is identified by the host view's autofill id and the node's g value.
               ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(autofillId, nodeId);
               mf4 config = semanticsNode.d;
               xf4 key = uf4.u;
               Object entry = config.a.get(key);
               List list = (List) entry;
               if (list != null) {
                  String text = l82.v(list, "\n", null, 62);
                  // The joined text goes under the platform's text value key, as one string with
                  // newline separators.
                  builder.setValue("android:text", TranslationRequestValue.forText(new te(text, null, 6)));
                  onRequest.accept(builder.build());
               }
            }
         }
      }
   }

   public final void translateViews(r8 manager, LongSparseArray<ViewTranslationResponse> viewTranslationResponses) {
      // View translation APIs exist from API 31, so older devices return without applying
      // anything.
      if (Build.VERSION.SDK_INT < 31) {
         return;
      }
      if (Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
         applyTranslationResponses(manager, viewTranslationResponses);
         return;
      }
      manager.a.post(new o8(manager, viewTranslationResponses, (byte) 0));
   }
}

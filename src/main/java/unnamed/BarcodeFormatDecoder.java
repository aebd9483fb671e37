/*
 * Decodes a barcode image by trying a list of format readers in turn, chosen from a hints map.
 * setHints stores the hints and rebuilds the readers array. decode calls setHints and then
 * decodeInternal, which returns the result of the first reader that does not throw
 * StacklessException. If every reader fails and the ALSO_INVERTED hint is present, the image's bit
 * matrix is inverted and all readers are tried once more. decodeInternal called on its own reuses
 * the readers and hints from the last setHints call; if no readers were ever set, it throws
 * CachedException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class BarcodeFormatDecoder implements BarcodeReader {
   /**
    * Passed to toArray so the list comes back typed as BarcodeReader[]; one instance can be shared
    * because it has length zero.
    */
   public static final BarcodeReader[] EMPTY_READER_ARRAY = new BarcodeReader[0];
   public Map hints;
   public BarcodeReader[] readers;

   @Override
   public final Result2 decode(BitmapRegion image, Map hints) throws CachedException {
      this.setHints(hints);
      return this.decodeInternal(image);
   }

   public final Result2 decodeInternal(BitmapRegion image) throws CachedException {
      BarcodeReader[] readers = this.readers;
      // This is null only until setHints has run; in that case no reader is tried and
      // CachedException is thrown at the end.
      if (readers != null) {
         int count = readers.length;

         int index;
         for(index = 0; index < count; ++index) {
            BarcodeReader reader = readers[index];
            // Checked before each reader, so an interrupted thread stops between readers with
            // CachedException instead of running the rest.
            if (Thread.currentThread().isInterrupted()) {
               throw CachedException.getInstance();
            }

            try {
               // A StacklessException means this reader found nothing, and the loop moves on to
               // the next reader.
               return reader.decode(image, this.hints);
            } catch (StacklessException ignored) {
            }
         }

         Map currentHints = this.hints;
         if (currentHints != null && currentHints.containsKey(BarcodeDecodeHint.ALSO_INVERTED)) {
            BitMatrix matrix = image.getBitMatrix();
            int bitCount = matrix.bits.length;

            // invert every bit of the matrix and try all readers again
            for(index = 0; index < bitCount; ++index) {
               // XOR with 0xffffffff flips all 32 bits of each word, so every set bit becomes
               // clear and every clear bit becomes set.
               matrix.bits[index] ^= 0xffffffff;
            }

            readers = this.readers;
            count = readers.length;

            for(index = 0; index < count; ++index) {
               BarcodeReader reader = readers[index];
               if (Thread.currentThread().isInterrupted()) {
                  throw CachedException.getInstance();
               }

               try {
                  return reader.decode(image, this.hints);
               } catch (StacklessException ignored) {
               }
            }
         }
      }

      // Reached when no reader decoded the image, including the inverted pass if it ran, or when
      // readers is null.
      throw CachedException.getInstance();
   }

   public final void setHints(Map hints) {
      this.hints = hints;
      boolean tryHarder;
      // Only the presence of the TRY_HARDER key counts; its value is never read.
      if (hints != null && hints.containsKey(BarcodeDecodeHint.TRY_HARDER)) {
         tryHarder = true;
      } else {
         tryHarder = false;
      }

      Collection formats;
      if (hints == null) {
         formats = null;
      } else {
         // The POSSIBLE_FORMATS value is cast to Collection; formats stays null when hints is null
         // or the key is absent.
         formats = (Collection)hints.get(BarcodeDecodeHint.POSSIBLE_FORMATS);
      }

      ArrayList list = new ArrayList();
      if (formats != null) {
         boolean addOneD;
         label121: {
            label120: {
               // addOneD becomes true when any one of these eleven linear formats is requested.
               if (!formats.contains(BarcodeFormat.UPC_A)
                  && !formats.contains(BarcodeFormat.UPC_E)
                  && !formats.contains(BarcodeFormat.EAN_13)
                  && !formats.contains(BarcodeFormat.EAN_8)
                  && !formats.contains(BarcodeFormat.CODABAR)
                  && !formats.contains(BarcodeFormat.CODE_39)
                  && !formats.contains(BarcodeFormat.CODE_93)
                  && !formats.contains(BarcodeFormat.CODE_128)
                  && !formats.contains(BarcodeFormat.ITF)
                  && !formats.contains(BarcodeFormat.RSS_14)
                  && !formats.contains(BarcodeFormat.RSS_EXPANDED)) {
                  break label120;
               }

               addOneD = true;
               break label121;
            }

            addOneD = false;
         }

         // Without TRY_HARDER the linear reader is placed first; with TRY_HARDER the same reader
         // is added at the end instead, after the matrix, Aztec and PDF readers.
         if (addOneD && !tryHarder) {
            list.add(new LinearBarcodeReader(hints, (byte)0));
         }

         if (formats.contains(BarcodeFormat.QR_CODE)) {
            list.add(new MatrixBarcodeReader((byte)2));
         }

         if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
            list.add(new MatrixBarcodeReader((byte)0));
         }

         if (formats.contains(BarcodeFormat.AZTEC)) {
            list.add(new AztecPdf417Reader((byte)1));
         }

         if (formats.contains(BarcodeFormat.PDF_417)) {
            list.add(new AztecPdf417Reader((byte)0));
         }

         if (formats.contains(BarcodeFormat.MAXICODE)) {
            list.add(new MatrixBarcodeReader((byte)1));
         }

         if (addOneD && tryHarder) {
            list.add(new LinearBarcodeReader(hints, (byte)0));
         }
      }

      // The list is empty when no formats were given or none of the given ones matched, so every
      // reader is added, with the same first-or-last rule for the linear reader. For example,
      // TRY_HARDER with formats {QR_CODE} yields only MatrixBarcodeReader 2, while TRY_HARDER with
      // no formats yields five non-linear readers followed by the linear one.
      if (list.isEmpty()) {
         if (!tryHarder) {
            list.add(new LinearBarcodeReader(hints, (byte)0));
         }

         list.add(new MatrixBarcodeReader((byte)2));
         list.add(new MatrixBarcodeReader((byte)0));
         list.add(new AztecPdf417Reader((byte)1));
         list.add(new AztecPdf417Reader((byte)0));
         list.add(new MatrixBarcodeReader((byte)1));
         if (tryHarder) {
            list.add(new LinearBarcodeReader(hints, (byte)0));
         }
      }

      // Replaces any earlier readers array; decodeInternal reads this field on every call.
      this.readers = (BarcodeReader[])list.toArray(EMPTY_READER_ARRAY);
   }
}

/*
 * Coroutine body for QNN super-resolution models in which mode picks the work: modes 0 and 2
 * return HtpAccelerator.checkModel for the context and model, while mode 1 installs an NPU context
 * file and returns the resulting ModelStatus. The install holds the HtpAccelerator.INSTANCE lock
 * and writes into a temporary ".compiling" file. It then checks and validates that file, renames
 * it over the cached target, and records the target's path, size and modification time in
 * HtpAccelerator. Failures inside the install step, whether thrown or returned, end as
 * ModelStatus.Invalid rather than as an exception.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.brabenia.reader.enhance.realcugan.QnnNative;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import java.util.Map;
import kotlin.text.StringsKt;

/**
 * QNN SR：按 mode 检查模型状态，或编译/安装并校验 NPU context。
 */
public final class NpuContextInstaller extends SuspendLambda implements Function2<Object, Object, Object> {
	public final byte mode;
	public final Context context;
	public final ModelInfo model;

	public NpuContextInstaller(Context context, ModelInfo model, Continuation completion, byte mode) {
		super(2, completion);
		this.mode = mode;
		this.context = context;
		this.model = model;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		switch ((int) this.mode) {
			case 0:
				return new NpuContextInstaller(this.context, this.model, continuation, (byte) 0);
			case 1:
				return new NpuContextInstaller(this.context, this.model, continuation, (byte) 1);
			default:
				return new NpuContextInstaller(this.context, this.model, continuation, (byte) 2);
		}
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		byte b = this.mode;
		Unit unit = Unit.INSTANCE;
		switch ((int) b) {
			case 0:
				return ((NpuContextInstaller) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
			case 1:
				return ((NpuContextInstaller) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
			default:
				return ((NpuContextInstaller) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object value;
		switch (this.mode) {
			case 0:
				d72.T(result);
				HtpAccelerator manager = HtpAccelerator.INSTANCE;
				value = manager.checkModel(this.context, this.model);
				return value;
			case 1:
				d72.T(result);
				HtpAccelerator manager2 = HtpAccelerator.INSTANCE;
				Context context = this.context;
				ModelInfo model = this.model;
				ModelStatus status = null;
				// Holding the singleton's monitor for the whole install stops two installs through
				// this path from interleaving their file writes and their updates to the
				// loaded-context fields.
				synchronized (manager2) {
					// Each getClass() call throws NullPointerException for a null context or model
					// before any work starts.
					context.getClass();
					model.getClass();
					QnnModelSpec spec = HtpAccelerator.MODELS.get(model);
					if (spec == null) {
						status = ModelStatus.Unsupported.INSTANCE;
					} else {
						Map dlcByModel = HtpAccelerator.dlcByModel;
						if (!dlcByModel.containsKey(model)) {
							status = new ModelStatus.Invalid("本包未内置该档 DLC——请在 设置 → 阅读设置 → AI 导入 NPU context 扩展包");
						} else {
							HtpProbeResult probe = HtpAccelerator.probeHtp(context);
							if (probe == null) {
								status = ModelStatus.NoHtp.INSTANCE;
							} else {
								// dlcMode chooses between copying a context asset and compiling
								// the installed DLC; it also sets the word in the log line and the
								// last Supported argument.
								boolean dlcMode = dlcByModel.isEmpty();
								Object installOutcome;
								try {
									HtpAccelerator.closeSession();
									File target = HtpAccelerator.contextFile(context, spec, probe);
									target.getClass();
									File parentDir = target.getParentFile();
									if (parentDir != null) parentDir.mkdirs();
									// Output goes to a sibling "<name>.compiling" file, which is
									// deleted first so that leftovers from an earlier attempt
									// can't pass the checks below; the cached target is left
									// untouched until validation succeeds.
									File compilingFile = new File(target.getParentFile(), target.getName() + ".compiling");
									compilingFile.delete();
									String compileError;
									if (dlcMode) {
										Object copyResult;
										try {
											// A failed copy is caught here instead of being
											// thrown, and the message of the cause that v54.a
											// takes from the result becomes compileError.
											HtpAccelerator.copyContextAsset(context, probe.htpArch, compilingFile);
											copyResult = Unit.INSTANCE;
										} catch (Throwable e) {
											copyResult = new kotlin.Result.Failure(e);
										}
										Throwable cause = v54.a(copyResult);
										compileError = cause != null ? cause.getMessage() : null;
									} else {
										File dlcFile = HtpAccelerator.installDlc(context, spec);
										QnnNative qnn = QnnNative.INSTANCE;
										String dlcPath = dlcFile.getAbsolutePath();
										dlcPath.getClass();
										String outPath = compilingFile.getAbsolutePath();
										outPath.getClass();
										// A non-null return is treated as the compile error text.
										compileError = qnn.nativeCompile(dlcPath, outPath, probe.skelDir);
									}
									// Example: a null error with a zero-byte output still fails;
									// the file is deleted and the message comes from
									// nativeLastError, or from the fixed text when that is blank.
									if (compileError != null || !compilingFile.isFile() || compilingFile.length() == 0L) {
										compilingFile.delete();
										if (compileError == null) {
											String lastErr = QnnNative.INSTANCE.nativeLastError();
											compileError = StringsKt.isBlank(lastErr) ? "QNN 编译未生成 context" : lastErr;
										}
										installOutcome = new ModelStatus.Invalid(compileError);
									} else {
										String validateError = HtpAccelerator.validateContext(model, compilingFile, probe.skelDir, true);
										if (validateError != null) {
											compilingFile.delete();
											installOutcome = new ModelStatus.Invalid("context 恢复校验失败：" + validateError);
										} else {
											// The old target is deleted before the rename; if
											// renameTo returns false, the IllegalStateException is
											// caught below and reported as Invalid with its
											// message.
											target.delete();
											boolean renamed = compilingFile.renameTo(target);
											if (!renamed) {
												throw new IllegalStateException("已编译 context 无法写入缓存");
											}
											HtpAccelerator.loadedContextPath = target.getAbsolutePath();
											HtpAccelerator.loadedContextSize = target.length();
											HtpAccelerator.loadedContextModified = target.lastModified();
											String mode = dlcMode ? "installed" : "compiled";
											Log.i("ReaderPerf", "SR QNN " + mode + " htp=v" + probe.htpArch + " bytes=" + target.length());
											installOutcome = new ModelStatus.Supported(probe.htpArch, HtpAccelerator.isNpuEnabled(context), target.length(), target.lastModified(), dlcMode);
										}
									}
								} catch (Throwable e) {
									installOutcome = new kotlin.Result.Failure(e);
								}
								Object installResult = installOutcome;
								// A caught throwable becomes Invalid with its message, or with its
								// simple class name when the message is null; otherwise the
								// outcome is already a ModelStatus.
								Throwable cause = v54.a(installResult);
								if (cause != null) {
									String msg = cause.getMessage();
									status = new ModelStatus.Invalid(msg != null ? msg : cause.getClass().getSimpleName());
								} else {
									status = (ModelStatus) installResult;
								}
							}
						}
					}
				}
				value = status;
				return value;
			default:
				d72.T(result);
				HtpAccelerator manager3 = HtpAccelerator.INSTANCE;
				value = manager3.checkModel(this.context, this.model);
				return value;
		}
	}
}

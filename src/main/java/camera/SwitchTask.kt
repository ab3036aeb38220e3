/*
 * Implements a zero-argument function whose body is one of twenty-five small routines (cases 0 to
 * 23 plus a fallback), chosen by the integer fixed at construction and run against one untyped
 * input. Each case first casts the input to the type it expects, so a switch value paired with the
 * wrong kind of input fails with ClassCastException before any work is done. Most cases are a
 * single call, a system-service lookup or a short message build. Case 20 is the large one: it
 * reads the quirk settings state synchronously, then tests build properties and lens facing for
 * each camera quirk in a fixed order, and wraps the accepted quirks in N.J0_2.
 */
package camera

import B.e0_2
import B.q0_2
import E2.v4
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk
import app.bluetooth.AppContextHolder
import devices.CameraDeviceSource
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import app.broadcast.ActionReceiver
import sync.LatchHolder
import android.graphics.ImageFormat

/** Bodies of several small lambdas; [switch_] selects which one runs on [input]. */
class SwitchTask(@JvmField val switch_: Int, @JvmField val input: Any?) : () -> Any? {
    /**
     * Every branch returns: either a value, cast to the type the caller expects, or Unit for cases
     * run only for their effect. Any switch_ outside 0 to 23, negative values included, falls
     * through to the else branch, so the fallback also needs a matching input type.
     */
    override fun invoke(): Any? {
        when (switch_) {
            // The result of get() is cast to a nullable type, so a null value passes through to
            // the caller instead of throwing.
            0 -> return (input as q0_2).d.get() as d0.e_2?
            1 -> {
                // The receiver is removed from the context returned by AppContextHolder. Android's
                // unregisterReceiver throws IllegalArgumentException when that receiver is not
                // currently registered with this context, so running this case twice on the same
                // receiver fails the second time.
                val action = input as ActionReceiver
                AppContextHolder.context().unregisterReceiver(action)
                return Unit
            }
            // The input must itself be a zero-argument function. Its result is cast to Handler?,
            // so a null result is allowed but any other type throws.
            2 -> return (input as () -> Any?).invoke() as Handler?
            3 -> return (input as C.g_2).a() as Executor?
            4 -> return C5.q(input as Array<Any?>)
            // The value produced from the captured ObjectRef is handed on, and the case returns
            // Unit whatever that call yields.
            5 -> {
                b6.E_2.A(I6.a_2(input as kotlin.jvm.internal.Ref.ObjectRef<*>, null, 2))
                return Unit
            }
            6 -> {
                val share = input as F3.g_2
                // An Activity stored in Z takes priority, and Y, cast to Context, is used only
                // when Z is null. For a package named com.example.app the result is
                // "com.example.app.flutter.share_provider".
                val activity: Context? = share.Z as Activity?
                return (activity ?: share.Y as Context).packageName + ".flutter.share_provider"
            }
            // "camera" is the string value of Context.CAMERA_SERVICE, so this yields the platform
            // CameraManager bound to the source's own context.
            7 -> return (input as CameraDeviceSource).context.getSystemService("camera") as CameraManager
            8 -> {
                val holder = input as app.ble2.BleDevice
                app.ble2.BleDevice::class
                // Only the session is ended here; the case returns Unit and gives the caller no
                // result to check.
                holder.endSession()
                return Unit
            }
            9 -> {
                // The input is ignored. The case only writes a debug log line under the tag
                // "DEVICES_LIB_ANDROID".
                Log.d("DEVICES_LIB_ANDROID", "Search complete")
                return Unit
            }
            10 -> return androidx.lifecycle.L_2.a(input as V0.e_2)
            // The input is ignored. Each call returns a new random UUID in its 36-character text
            // form, for example 8-4-4-4-12 hex digits separated by hyphens.
            11 -> return UUID.randomUUID().toString()
            // The calling thread waits on the holder's latch before Unit is returned, so this case
            // should not run on a thread that must stay responsive while the latch is held.
            12 -> {
                (input as LatchHolder).latch.await()
                return Unit
            }
            // The input is used twice, once as the receiver of b() and again as the second
            // argument to i1.b_2, so the same object is both the source and part of what is passed
            // in.
            13 -> {
                (input as androidx.lifecycle.s_2).b().a(i1.b_2(0, input))
                return Unit
            }
            14 -> return (input as p0.a_2).c.H(34)
            // The message ends with whatever b() returns, unquoted, unlike case 16, which wraps
            // its value in single quotes.
            15 -> return "Unexpected end of input: yet to parse " + (input as r6.f).b()
            16 -> {
                val parser = input as r6.o_2
                // For parser.a equal to "abc" the message is "Unexpected end of input: yet to
                // parse 'abc'".
                return "Unexpected end of input: yet to parse '" + parser.a + '\''
            }
            17 -> return z.b_2((input as s.g_2).X)
            18 -> {
                // The metadata object is queried for the stream configuration map. checkNotNull
                // throws IllegalStateException when the key gives null, so callers never receive a
                // null map.
                val metadata = (input as app.pages.P_2).a
                return checkNotNull(
                    (metadata as e0_2).c(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ) as StreamConfigurationMap
            }
            19 -> {
                // Supported sizes are requested for ImageFormat.PRIVATE only; other formats are
                // not consulted here.
                val outputSizes = (input as CamcorderProfileResolutionQuirk).a.a(ImageFormat.PRIVATE)
                // A null array becomes an empty list, so callers can iterate without a null check.
                val asList: List<*> = if (outputSizes != null) outputSizes.asList() else emptyList<Any>()
                // The size list is logged only when v4.e(Log.DEBUG, "CXCP") returns true. It is
                // returned either way.
                if (v4.e(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "supportedResolutions = $asList")
                }
                return asList
            }
            20 -> {
                val request = input as u.a_2
                // The settings state is fetched with a blocking get(). Both ExecutionException and
                // InterruptedException are rethrown as AssertionError with the cause attached, so
                // a failure here aborts quirk building instead of returning a partial list.
                val quirkSettings = N.H0_2.c
                val state: N.G0_2 = try {
                    quirkSettings.a.d().get() as N.G0_2
                } catch (e: ExecutionException) {
                    throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
                } catch (e2: InterruptedException) {
                    throw AssertionError("Unexpected error in QuirkSettings StateObservable", e2)
                }
                val arrayList: ArrayList<Any> = ArrayList<Any>()
                val cameraConfig: A.v_2? = request.a
                // When request.a is null, no quirk is tested, and the code below this block
                // returns an empty N.J0_2. Otherwise every quirk class is passed to state.a
                // together with a Boolean worked out from the device, and an instance is added to
                // the list only when that call returns true.
                if (cameraConfig != null) {
                    // LENS_FACING values compared below: 0 = front, 1 = back.
                    if (state.a(AeFpsRangeLegacyQuirk::class.java, A.u_2.c(cameraConfig))) {
                        arrayList.add(AeFpsRangeLegacyQuirk(cameraConfig))
                    }
                    // True only for Samsung (manufacturer or brand, ignoring case) below API 33
                    // (TIRAMISU) with a front lens. For example, a Samsung front camera on API 32
                    // gives true, the same camera on API 33 gives false, and a back camera gives
                    // false on any level.
                    val z = (Build.MANUFACTURER.equals("Samsung", ignoreCase = true) || Build.BRAND.equals(
                        "Samsung",
                        ignoreCase = true
                    )) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                            ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_FRONT
                    if (state.a(AfRegionFlipHorizontallyQuirk::class.java, z)) {
                        arrayList.add(AfRegionFlipHorizontallyQuirk())
                    }
                    A.u_2.c(cameraConfig)
                    // The device condition here is the constant false, so whether this quirk is
                    // added depends only on what state.a returns.
                    if (state.a(AspectRatioLegacyApi21Quirk::class.java, false)) {
                        arrayList.add(AspectRatioLegacyApi21Quirk())
                    }
                    if (state.a(CamcorderProfileResolutionQuirk::class.java, A.u_2.c(cameraConfig))) {
                        // This is the only quirk built from request.b; the others take no
                        // arguments.
                        arrayList.add(CamcorderProfileResolutionQuirk(request.b))
                    }
                    // The model is uppercased with Locale.ROOT so the lookup does not change with
                    // the user's locale. List entries are compared exactly, so only entries stored
                    // in upper case can ever match. A back lens is also required.
                    if (state.a(
                            CameraNoResponseWhenEnablingFlashQuirk::class.java,
                            CameraNoResponseWhenEnablingFlashQuirk.a.contains(
                                Build.MODEL.uppercase(Locale.ROOT)
                            ) && ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_BACK
                        )
                    ) {
                        arrayList.add(CameraNoResponseWhenEnablingFlashQuirk())
                    }
                    if (state.a(CaptureSessionStuckQuirk::class.java, false)) {
                        arrayList.add(CaptureSessionStuckQuirk())
                    }
                    // The device condition is the constant true for this quirk and for
                    // FinalizeSessionOnCloseQuirk below, so both are added whenever state.a
                    // accepts true.
                    if (state.a(CloseCaptureSessionOnVideoQuirk::class.java, true)) {
                        arrayList.add(CloseCaptureSessionOnVideoQuirk())
                    }
                    if (state.a(
                            ConfigureSurfaceToSecondarySessionFailQuirk::class.java,
                            A.u_2.c(cameraConfig)
                        )
                    ) {
                        arrayList.add(ConfigureSurfaceToSecondarySessionFailQuirk())
                    }
                    if (state.a(FinalizeSessionOnCloseQuirk::class.java, true)) {
                        arrayList.add(FinalizeSessionOnCloseQuirk())
                    }
                    // The first matching model decides the result.
                    var z3 = false
                    // This is a prefix match against the uppercased model, so an entry "ABC"
                    // matches the model "abc-12". An entry holding lower-case letters can never
                    // match. z3 also needs a back lens.
                    val iterator = FlashTooSlowQuirk.a.iterator()
                    while (iterator.hasNext()) {
                        val str = iterator.next() as String
                        val upperCase = Build.MODEL.uppercase(Locale.ROOT)
                        if (upperCase.startsWith(str, false)) {
                            z3 = ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_BACK
                            break
                        }
                    }
                    if (state.a(FlashTooSlowQuirk::class.java, z3)) {
                        arrayList.add(FlashTooSlowQuirk())
                    }
                    // The model is lowercased for this list, unlike the uppercase lookups nearby,
                    // and a front lens is required.
                    if (state.a(
                            ImageCaptureFailWithAutoFlashQuirk::class.java,
                            ImageCaptureFailWithAutoFlashQuirk.a.contains(
                                Build.MODEL.lowercase(Locale.ROOT)
                            ) && ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_FRONT
                        )
                    ) {
                        arrayList.add(ImageCaptureFailWithAutoFlashQuirk())
                    }
                    val flashModels = ImageCaptureFlashNotFireQuirk.b
                    val lowerCase = Build.MODEL.lowercase(Locale.ROOT)
                    // && binds tighter than ||, so z2 is (model in list b and front lens) or
                    // (model in list a, with any lens). A model found in list a alone is enough.
                    val z2 = flashModels.contains(lowerCase) &&
                            ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_FRONT ||
                            ImageCaptureFlashNotFireQuirk.a.contains(Build.MODEL.lowercase(Locale.ROOT))
                    if (state.a(ImageCaptureFlashNotFireQuirk::class.java, z2)) {
                        arrayList.add(ImageCaptureFlashNotFireQuirk())
                    }
                    // Uppercased model lookup with a back lens required.
                    if (state.a(
                            ImageCaptureWashedOutImageQuirk::class.java,
                            ImageCaptureWashedOutImageQuirk.a.contains(
                                Build.MODEL.uppercase(Locale.ROOT)
                            ) && ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_BACK
                        )
                    ) {
                        arrayList.add(ImageCaptureWashedOutImageQuirk())
                    }
                    // Lowercased model lookup with a back lens required.
                    if (state.a(
                            ImageCaptureWithFlashUnderexposureQuirk::class.java,
                            ImageCaptureWithFlashUnderexposureQuirk.a.contains(
                                Build.MODEL.lowercase(Locale.ROOT)
                            ) && ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_BACK
                        )
                    ) {
                        arrayList.add(ImageCaptureWithFlashUnderexposureQuirk())
                    }
                    // Build.DEVICE, not Build.MODEL, is looked up here, lowercased, and the lens
                    // is not checked.
                    if (state.a(
                            JpegHalCorruptImageQuirk::class.java,
                            JpegHalCorruptImageQuirk.a.contains(Build.DEVICE.lowercase(Locale.ROOT))
                        )
                    ) {
                        arrayList.add(JpegHalCorruptImageQuirk())
                    }
                    // The instance added is the shared JpegCaptureDownsizingQuirk.a rather than a
                    // new object. The test uses the separate list b, a lowercased model and a
                    // front lens.
                    val jpegCaptureDownsizingQuirk = JpegCaptureDownsizingQuirk.a
                    if (state.a(
                            JpegCaptureDownsizingQuirk::class.java,
                            JpegCaptureDownsizingQuirk.b.contains(
                                Build.MODEL.lowercase(Locale.ROOT)
                            ) && ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_FRONT
                        )
                    ) {
                        arrayList.add(jpegCaptureDownsizingQuirk)
                    }
                    if (state.a(PreviewOrientationIncorrectQuirk::class.java, A.u_2.c(cameraConfig))) {
                        arrayList.add(PreviewOrientationIncorrectQuirk())
                    }
                    if (state.a(TextureViewIsClosedQuirk::class.java, false)) {
                        arrayList.add(TextureViewIsClosedQuirk())
                    }
                    // The first matching model decides the result.
                    val models = TorchFlashRequiredFor3aUpdateQuirk.a
                    // Unlike the prefix loops, this one needs the uppercased model to equal the
                    // entry exactly, and a front lens.
                    var z4 = false
                    var i = 0
                    val size = models.size
                    while (i < size) {
                        val model = models[i] as String
                        i++
                        if (Build.MODEL.uppercase(Locale.ROOT) == model) {
                            z4 = ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_FRONT
                            break
                        }
                    }
                    if (state.a(TorchFlashRequiredFor3aUpdateQuirk::class.java, z4)) {
                        arrayList.add(TorchFlashRequiredFor3aUpdateQuirk())
                    }
                    // Each alternative needs both a manufacturer-or-brand match and an exact model
                    // match, all ignoring case. For example, brand "samsung" with model "sm-g532f"
                    // matches the "SM-G532F" term.
                    if (state.a(
                            YuvImageOnePixelShiftQuirk::class.java,
                            (Build.MANUFACTURER.equals("Motorola", ignoreCase = true) || Build.BRAND.equals(
                                "Motorola",
                                ignoreCase = true
                            )) && "MotoG3".equals(
                                Build.MODEL, ignoreCase = true
                            ) || (Build.MANUFACTURER.equals(
                                "Samsung",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Samsung",
                                ignoreCase = true
                            )) && "SM-G532F".equals(
                                Build.MODEL, ignoreCase = true
                            ) || (Build.MANUFACTURER.equals(
                                "Samsung",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Samsung",
                                ignoreCase = true
                            )) && "SM-J700F".equals(
                                Build.MODEL, ignoreCase = true
                            ) || (Build.MANUFACTURER.equals(
                                "Samsung",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Samsung",
                                ignoreCase = true
                            )) && "SM-A920F".equals(
                                Build.MODEL, ignoreCase = true
                            ) || (Build.MANUFACTURER.equals(
                                "Samsung",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Samsung",
                                ignoreCase = true
                            )) && "SM-J415F".equals(
                                Build.MODEL, ignoreCase = true
                            ) || ((Build.MANUFACTURER.equals(
                                "Xiaomi",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Xiaomi",
                                ignoreCase = true
                            )) && "Mi A1".equals(
                                Build.MODEL, ignoreCase = true
                            ))
                        )
                    ) {
                        arrayList.add(YuvImageOnePixelShiftQuirk())
                    }
                    // The lower-case literals make no difference because every comparison ignores
                    // case. Each term pairs one maker with one model.
                    if (state.a(
                            PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java,
                            (Build.MANUFACTURER.equals("Huawei", ignoreCase = true) || Build.BRAND.equals(
                                "Huawei",
                                ignoreCase = true
                            )) && "HUAWEI ALE-L04".equals(
                                Build.MODEL, ignoreCase = true
                            ) || (Build.MANUFACTURER.equals(
                                "Samsung",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Samsung",
                                ignoreCase = true
                            )) && "sm-j320f".equals(
                                Build.MODEL, ignoreCase = true
                            ) || (Build.MANUFACTURER.equals(
                                "Samsung",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Samsung",
                                ignoreCase = true
                            )) && "sm-j700f".equals(
                                Build.MODEL, ignoreCase = true
                            ) || (Build.MANUFACTURER.equals(
                                "Samsung",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Samsung",
                                ignoreCase = true
                            )) && "sm-j111f".equals(
                                Build.MODEL, ignoreCase = true
                            ) || (Build.MANUFACTURER.equals(
                                "Oppo",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Oppo",
                                ignoreCase = true
                            )) && "A37F".equals(
                                Build.MODEL, ignoreCase = true
                            ) || ((Build.MANUFACTURER.equals(
                                "Samsung",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Samsung",
                                ignoreCase = true
                            )) && "sm-j510fn".equals(
                                Build.MODEL, ignoreCase = true
                            ))
                        )
                    ) {
                        arrayList.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
                    }
                    // Any Huawei device, by manufacturer or brand, qualifies regardless of model
                    // or lens.
                    if (state.a(
                            PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java,
                            (Build.MANUFACTURER.equals("Huawei", ignoreCase = true) || Build.BRAND.equals(
                                "Huawei",
                                ignoreCase = true
                            ))
                        )
                    ) {
                        arrayList.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
                    }
                    // Requires a Samsung manufacturer or brand together with the same
                    // A.u_2.c(cameraConfig) result used for several earlier quirks.
                    if (state.a(
                            QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk::class.java,
                            (Build.MANUFACTURER.equals(
                                "Samsung",
                                ignoreCase = true
                            ) || Build.BRAND.equals(
                                "Samsung",
                                ignoreCase = true
                            )) && A.u_2.c(cameraConfig)
                        )
                    ) {
                        arrayList.add(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk())
                    }
                    // The "pixel 4 xl" term holds only on API 29 (Q). The remaining terms are
                    // whatever the F2.k1_2 and B0.a_2 calls return.
                    if (state.a(
                            ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java,
                            F2.k1_2.a() || F2.k1_2.b() || F2.k1_2.g() || F2.k1_2.d() || ("pixel 4 xl".equals(
                                Build.MODEL,
                                ignoreCase = true
                            ) && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) || F2.k1_2.c() || F2.k1_2.f() || F2.k1_2.e() || B0.a_2.f()
                        )
                    ) {
                        arrayList.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
                    }
                    // Holds only for the model "Pixel 8", ignoring case, with a front lens.
                    if (state.a(
                            TemporalNoiseQuirk::class.java,
                            ("Pixel 8".equals(
                                Build.MODEL, ignoreCase = true
                            ) && ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_FRONT)
                        )
                    ) {
                        arrayList.add(TemporalNoiseQuirk())
                    }
                    // Any one of three tests suffices: the lowercased model is in list a,
                    // B0.a_2.f() returns true, or the device is a Huawei "FIG-LX1".
                    if (state.a(
                            ImageCaptureFailedForVideoSnapshotQuirk::class.java,
                            ImageCaptureFailedForVideoSnapshotQuirk.a
                                .contains(Build.MODEL.lowercase(Locale.ROOT)) || B0.a_2.f() || ((
                                    Build.MANUFACTURER.equals(
                                        "Huawei",
                                        ignoreCase = true
                                    ) || Build.BRAND.equals("Huawei", ignoreCase = true)
                                ) && "FIG-LX1".equals(Build.MODEL, ignoreCase = true))
                        )
                    ) {
                        arrayList.add(ImageCaptureFailedForVideoSnapshotQuirk())
                    }
                    // Decided by F2.f1_2.a() alone; neither the model nor the lens is checked
                    // here.
                    if (state.a(
                            AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java,
                            F2.f1_2.a()
                        )
                    ) {
                        arrayList.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
                    }
                    // The first matching model decides the result.
                    var z5 = false
                    // Prefix match on the lowercased model, so an entry with upper-case letters
                    // can never match. z5 also needs a back lens.
                    val it2 = UltraWideFlashCaptureUnderexposureQuirk.a.iterator()
                    while (it2.hasNext()) {
                        val model = it2.next() as String
                        if (Build.MODEL.lowercase(Locale.ROOT).startsWith(model, false)) {
                            z5 = ((cameraConfig as e0_2).c(CameraCharacteristics.LENS_FACING) as Int?) == CameraCharacteristics.LENS_FACING_BACK
                            break
                        }
                    }
                    if (state.a(UltraWideFlashCaptureUnderexposureQuirk::class.java, z5)) {
                        arrayList.add(UltraWideFlashCaptureUnderexposureQuirk())
                    }
                    // The list keeps the order in which the checks above ran. The same N.J0_2
                    // object that is logged through v4.a under "CameraQuirks" is the one returned.
                    val cameraQuirks = N.J0_2(arrayList)
                    v4.a(
                        "CameraQuirks",
                        "camera2 CameraQuirks = " + N.J0_2.d(cameraQuirks)
                    )
                    return cameraQuirks
                }
                // Reached only when request.a is null. The error line is written if v4.e allows
                // it, and an empty N.J0_2 is still returned so callers get a value rather than
                // null.
                if (v4.e(Log.ERROR, "CXCP")) {
                    Log.e("CXCP", "Failed to enable quirks: camera metadata injection failed")
                }
                return N.J0_2(arrayList)
            }
            // The value from get() is cast to a nullable type, so a null passes through to the
            // caller.
            21 -> return (input as v.e_2).a.get() as app.repository.O?
            22 -> return (input as v.q).a.a().a(UltraWideFlashCaptureUnderexposureQuirk::class.java)
            23 -> {
                val captureTask = input as v6.f
                // The task is passed together with its own field j, so both arguments come from
                // the same input.
                return x6.O.d(captureTask, captureTask.j)
            }
            else -> return (input as app.repository.O).h.get() as x.a1_2?
        }
    }
}

/*
 * Holds one untyped delegate and implements many unrelated callback interfaces. Each method casts
 * that delegate to the one type it needs: an Android context for wiring components, a set for
 * purchases, the billing proxy activity for activity results, or a product store for libGDX in-app
 * purchase events. The constructor used decides what the delegate holds, so only the methods that
 * match it can run, and any other method fails its cast. Purchase, cancel, error and restore
 * events are not handled inline. Each is posted to the libGDX render thread, and only when the
 * store has the matching handler set.
 */
package billing

import E0.z_2
import G0.e_2
import H1.l_2
import Y.i_2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import core.Assets
import b0.f_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.pay.Information
import com.badlogic.gdx.pay.InformationFinder
import com.badlogic.gdx.pay.PurchaseObserver
import com.badlogic.gdx.pay.Transaction
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import callback.DeferredAction
import app.purchase.ProductStore
import app.purchase.PurchaseRetryTask
import j0.k_2
import j0.m_2
import j0.o_2
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.HashSet
import kotlin.coroutines.coroutineContext
import app.gallery.Palette
import app.edit.ScreenGame
import q0.j_2
import app.flow.r_2
import app.draw.ConfirmSizeListener
import app.draw.PaletteListScreen
import app.draw.PaletteSelectListener

class PurchaseHandler : I0.a_2, T1.b_2, OnCompleteListener<Any?>, ActivityResultCallback<Any?>, l0.b_2, PurchaseObserver, PaletteSelectListener {
    /**
     * What this holds is fixed by the constructor or set directly. Every method casts it without
     * checking, so a null or a wrong type throws when that method first runs.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Kind 4 builds a main-looper handler. Every other value, including 0 and negatives, makes the
     * delegate an empty HashSet, which is the shape getPurchases expects.
     */
    constructor(kind: Int) {
        when (kind) {
            4 -> {
                // Handler on the main looper that posts asynchronous messages
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // API 28 and later have a public factory for async handlers. Older releases only
                // have the hidden three-argument constructor, which is reached here by reflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = Handler.createAsync(mainLooper)
                } else {
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                            .newInstance(mainLooper, null, true)
                    } catch (ex: InvocationTargetException) {
                        // An exception thrown inside the constructor is unwrapped, so callers see
                        // the original RuntimeException or Error. A checked cause is wrapped in a
                        // RuntimeException instead.
                        val cause = ex.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    } catch (ex: ReflectiveOperationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ex)
                        Handler(mainLooper)
                    }
                }
                delegate = handler
            }
            else -> delegate = HashSet<Any?>()
        }
    }

    constructor(function: l_2?) {
        this.delegate = function as I1.i_2?
    }

    /**
     * This leaves the delegate null, so it must be assigned before any method here is called.
     */
    constructor() {

    }

    companion object {
        @JvmField
        @Volatile
        var instance: PurchaseHandler? = null
    }

    // Wires the runtime component's providers together; the context must already be set.
    fun build(): k_2 {
        // A null delegate throws IllegalStateException naming the Context class. A non-null
        // delegate that isn't a Context throws ClassCastException.
        val context = delegate as Context?
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = k_2()
        component.a = l0.a_2.a(m_2.a)
        val contextFactory = f_2(context, 13)
        component.b = contextFactory
        val creationContextFactory = R.k_2(contextFactory)
        component.c = l0.a_2.a(G0.c(25, contextFactory, creationContextFactory))
        // Order matters here: each provider is built from those assigned before it. For example,
        // component.b must exist before d is created from it, and j before the scheduler and
        // uploader read it.
        val componentContext = component.b
        component.d = PurchaseHandler(componentContext)
        val packageNameProvider = l0.a_2.a(f_2(componentContext, 14))
        val schemaManager = component.d
        val storeProvider = l0.a_2.a(G0.c(27, schemaManager, packageNameProvider))
        component.j = storeProvider
        val config = e_2()
        val schedulerContext = component.b
        val workScheduler = B1.f_2(schedulerContext, storeProvider, config, 13)
        val executorProvider = component.a
        val backendProvider = component.c
        // The same storeProvider instance fills several parameters of the scheduler, the uploader
        // and the initializer, so all three share one store.
        val defaultScheduler = z_2(executorProvider, backendProvider, workScheduler, storeProvider, storeProvider)
        val uploader = P0.c(
            schedulerContext, backendProvider, storeProvider, workScheduler,
            executorProvider, storeProvider, storeProvider
        )
        val initializer = i_2(executorProvider, storeProvider, workScheduler, storeProvider)
        component.k = l0.a_2.a(B1.f_2(defaultScheduler, uploader, initializer, 11))
        return component
    }

    // Runs the stored block against a collector bound to the current context, then releases it.
    override suspend fun b(collector: T1.c) {
        // The wrapped collector is released in finally, so cleanup also runs when the stored block
        // throws or the coroutine is cancelled.
        val safeCollector = U1.h_2(collector, coroutineContext)
        try {
            (delegate as r_2).h(safeCollector)
        } finally {
            safeCollector.m()
        }
    }

    /**
     * The delegate must be the ProxyBillingActivityV2 that launched the flow. The code read from
     * the returned intent goes to that activity's receiver when one is set, together with the
     * intent's extras, or null if no intent came back.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = delegate as ProxyBillingActivityV2
        val intent = activityResult.data
        val code = zzc.zzh(intent, "ProxyBillingActivityV2").a
        val receiver = activity.q
        if (receiver != null) {
            receiver.send(
                code,
                if (intent == null) null else intent.extras
            )
        }
        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK. A log line is written unless both checks pass, so resultCode 0
        // with code 0 still logs.
        if (resultCode != -1 || code != 0) {
            val logString = "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + code
            zzc.zzn("ProxyBillingActivityV2", logString)
        }
        // The activity finishes in every case, and only after the receiver has been told.
        activity.finish()
    }

    /**
     * The palette is stored as JSON under the key held in the listener's third field. Preferences
     * are flushed to persist it before the list screen reloads.
     */
    override fun onPaletteSaved(palette: Palette) {
        val storage = Assets.prefs
        val selector = delegate as ConfirmSizeListener
        val json = storage.json.toJson(palette, Palette::class.java)
        val preferences = storage.preferences
        preferences.putString(selector.third as String, json)
        preferences.flush()
        (selector.screen as PaletteListScreen).reloadPalettes()
    }

    @Suppress("UNCHECKED_CAST")
    fun getPurchases(): Set<Any?> {
        // The lock is taken on the set itself. The result is a read-only view, not a copy, so
        // later changes to the set show through it.
        synchronized(delegate as HashSet<Any?>) {
            return Collections.unmodifiableSet(delegate as HashSet<Any?>)
        }
    }

    /**
     * A transport named for app-quality sessions with JSON encoding is looked up, and the event is
     * sent on it wrapped with g0.c.DEFAULT.
     */
    fun sendSessionEvent(event: l1.F_2) {
        val transportFactory = (delegate as c1.b_2).get() as g0.e_2
        val encoding = g0.b_2("json")
        val transformer = E0.a_2(this, 7)
        val transport = (transportFactory as o_2).a(
            "FIREBASE_APPQUALITY_SESSION",
            encoding,
            transformer
        )
        transport.h(
            g0.a_2(event, g0.c.DEFAULT),
            com.badlogic.gdx.graphics.g3d.particles.influencers.a_2(11)
        )
    }

    override fun get(): Any {
        return j_2(
            (delegate as f_2).b as Context,
            "com.google.android.datatransport.events",
            j_2.d
        )
    }

    /**
     * Only the first product row is looked up. When its information is available, its price goes
     * into slot 2 with two decimals followed by the currency code. For example, 1.99 and USD give
     * 1.99USD, though the default locale decides the decimal separator.
     */
    override fun handleInstall() {
        Gdx.app.log("iap", "handleInstall")
        val finder: InformationFinder = ScreenGame.instance.purchaseManager
        val products = ProductStore.PRODUCTS
        val information: Information? = finder.getInformation(products[0][0])
        if (information != null && information != Information.UNAVAILABLE) {
            products[0][2] = String.format(
                "%.2f%s",
                information.priceAsDouble,
                information.priceCurrencyCode
            )

            Gdx.app.log(
                "iap", information.localName + " " +
                        information.localPricing + "|id=" + products[0][0]
            )
            (delegate as ProductStore).purchased = true
        } else {
            // An unavailable product leaves the row's price slot and the store untouched.
            Gdx.app.log("iap", products[0][0] + " " + "UNAVAILABLE")
        }
    }

    override fun handleInstallError(e: Throwable) {
        Gdx.app.log("iap", "handleInstallError")
    }

    override fun handlePurchase(transaction: Transaction) {
        Gdx.app.log("iap", "handlePurchase:" + transaction.isPurchased)
        Gdx.app.log(
            "iap", "succeed order=" + transaction.orderId + "id:" + transaction.identifier
                    + "date:" + transaction.purchaseTime
        )
        // With no purchase handler set, the event is only logged.
        if ((delegate as ProductStore).purchaseHandler != null) {
            Gdx.app.postRunnable(
                DeferredAction(this, transaction, 16, false)
            )
        }
    }

    override fun handlePurchaseCanceled() {
        Gdx.app.log("iap", "handlePurchaseCanceled")
        if ((delegate as ProductStore).purchaseHandler != null) {
            // Cancel, purchase error and restore error each post the same retry task type, told
            // apart by code: 2 here, 1 for purchase errors and 0 for restore errors.
            Gdx.app.postRunnable(
                PurchaseRetryTask(this, 2)
            )
        }
    }

    override fun handlePurchaseError(e: Throwable) {
        Gdx.app.log("iap", "handlePurchaseError" + e.message)
        if ((delegate as ProductStore).purchaseHandler != null) {
            Gdx.app.postRunnable(
                PurchaseRetryTask(this, 1)
            )
        }
    }

    override fun handleRestore(transactions: Array<Transaction>) {
        Gdx.app.log("iap: ", "handleRestore")
        // One deferred action is posted per restored transaction, carrying only its identifier.
        // The handler check runs for each item, and an empty array posts nothing.
        for (transaction in transactions) {
            if ((delegate as ProductStore).restoreHandler != null) {
                val identifier = transaction.identifier
                Gdx.app.postRunnable(
                    DeferredAction(this, identifier, 15, false)
                )
            }
        }
    }

    /**
     * The retry is posted before the log line, and it is skipped when no restore handler is set.
     */
    override fun handleRestoreError(e: Throwable) {
        if ((delegate as ProductStore).restoreHandler != null) {
            Gdx.app.postRunnable(
                PurchaseRetryTask(this, 0)
            )
        }
        Gdx.app.log("iap", "handleRestoreError")
    }

    override fun j(bundle: Bundle) {
        val analytics = delegate as B0.b_2
        // Nothing is logged when C0.b_2.c already holds clx or C0.b_2.b already holds _ae.
        if (!C0.b_2.c.contains("clx")) {
            if (!C0.b_2.b.contains("_ae")) {
                // Logged only when the bundle carries none of the listed parameters
                val analyticsParams = C0.b_2.d
                var i = 0
                val size = analyticsParams.d
                // This is a linear scan: the first listed key found in the bundle ends the loop
                // without logging. Only running past the end adds _r and logs, so an empty list
                // logs at once.
                while (true) {
                    if (i >= size) {
                        bundle.putLong("_r", 1L)
                        analytics.a.logEvent("clx", "_ae", bundle)
                        break
                    } else if (bundle.containsKey(analyticsParams[i] as String)) {
                        break
                    } else {
                        ++i
                    }
                }
            }
        }
    }

    /**
     * The exception is checked before cancellation. Success passes the result to d, cancellation
     * with no exception calls o with null, and a failure passes the exception through a2.b_2.f to
     * d.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = delegate as Q1.f_2
        if (exception == null) {
            if (task.isCanceled) {
                continuation.o(null)
                return
            }
            continuation.d(task.result)
            return
        }
        continuation.d(a2.b_2.f(exception))
    }
}

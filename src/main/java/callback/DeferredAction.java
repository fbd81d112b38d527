/*
 * Packs many small deferred jobs into one Runnable: kind picks the job in run(), and payload and
 * context are cast to whatever that job needs, so each kind must be built with matching objects.
 * Jobs include passing a finished future to a FutureCallback, draining a SequentialExecutor's queue,
 * running batches from a task queue, answering billing requests that timed out, scanning or
 * sharing an image file, and small UI updates. For kinds 1 and 4 payload holds the current task
 * rather than a fixed argument.
 */
package callback;

import F0.SequentialExecutor;

import platform.AndroidBridge;

import K0.ResultNotifier;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import R0.Payload;

import T.Scheduler;

import V1.TaskQueue;

import X.ValueListener;

import X1.Dispatcher;

import Y.ValueHolder;

import a0.WorkSpec;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.k_2;
import androidx.work.n_2;

import b0.Releasable;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;
import com.minikara.mydot.android.AndroidLauncher;

import f0.AcknowledgeListener;
import f0.BillingClient;
import f0.BillingResults;
import f0.ProductDetailsResult;
import f0.PurchasesListener;
import f0.ToggleListener;
import f0.ToolImage;

import billing.PurchaseHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

import m.PathStrategy;

import app.ads.ModalDialog;

import app.purchase.ProductStore;

import app.draw.PaletteListScreen;
import app.draw.PenTutorialScreen;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.EmptyCoroutineContext;

/* A runnable whose action is selected by kind. */
public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run(); only kinds 0 and 1 have their own text in toString().
     */
    public final int kind;
    /**
     * Mutable: kind 1 stores the running task here and kind 4 the next task to run.
     */
    public Object payload;
    public final Object context;

    public DeferredAction(int kind, Object payload, Object context) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Kind 7 path: reads the worker's flag and makes the matching call on the same target while
     * holding the worker's lock, so the flag cannot change between check and call; when the flag
     * is set a new result object is passed instead of the future in payload.
     */
    private final void deliverResult() {
        synchronized (((ConstraintTrackingWorker) context).b) {
            if (((ConstraintTrackingWorker) context).c) {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) context;
                k_2 result = new k_2();
                constraintTrackingWorker.d.i(result);
            } else {
                ((ConstraintTrackingWorker) context).d.k((ListenableFuture) payload);
            }
        }
    }

    /* Runs queued tasks until the queue is empty, keeping the current task in payload. */
    public void drainQueue() {
        // Set once this worker has claimed the executor; later passes skip the claim and only
        // poll.
        boolean rescheduled = false;
        // Collects interrupts seen between tasks so they can be restored on the thread at the end.
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) context).queue) {
                    if (!rescheduled) {
                        SequentialExecutor executor = (SequentialExecutor) context;
                        // State 4 (RUNNING) means another worker already owns the queue, so this
                        // one leaves without running anything.
                        if (executor.workerRunningState == 4) {
                            break;
                        }
                        // The claim and the drain counter change together under the queue lock.
                        executor.workerRunCount += 1L;
                        executor.workerRunningState = 4;
                        rescheduled = true;
                    }
                    payload = ((SequentialExecutor) context).queue.poll();
                    // An empty queue returns the executor to state 1 (IDLE) under the same lock,
                    // so a later drain can claim it again.
                    if (payload == null) {
                        ((SequentialExecutor) context).workerRunningState = 1;
                        break;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not
                // reach the next, while remembering it for the end.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from a task is only logged and the loop goes on; Errors
                    // escape to run().
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + payload, e);
                } finally {
                    // Cleared so toString() stops reporting a finished task.
                    payload = null;
                }
            }
        } catch (Throwable e) {
            // The remembered interrupt is restored even when the drain ends by throwing.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            throw e;
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void run() {
        // Loop counter used by kinds 4 and 5.
        int i = 0;
        switch (this.kind) {
            case 0:
                FutureCallback callback = (FutureCallback) this.context;
                ListenableFuture future = (ListenableFuture) this.payload;
                Object value;
                try {
                    // The callback gets the unwrapped cause of an ExecutionException, and runtime
                    // exceptions or errors as they are.
                    value = Futures.getDone(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    return;
                }
                // Called outside the try, so an exception from onSuccess never turns into an
                // onFailure call.
                callback.onSuccess(value);
                return;
            case 1:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // On an Error the executor goes back to state 1 (IDLE) before rethrowing; left
                    // at RUNNING, drainQueue would refuse every later claim.
                    synchronized (((SequentialExecutor) this.context).queue) {
                        ((SequentialExecutor) this.context).workerRunningState = 1;
                        throw e;
                    }
                }
            case 2:
                ResultNotifier.dispatch((ResultNotifier) this.context, (Payload) this.payload);
                return;
            case 3:
                n_2 logger = n_2.c();
                String tag = Scheduler.TAG;
                WorkSpec workSpec = (WorkSpec) this.payload;
                logger.a(tag, "Scheduling work " + workSpec.id);
                ((Scheduler) this.context).delegate.schedule(workSpec);
                return;
            case 4:
                TaskQueue taskQueue;
                // Runs the payload task, then fetches the next and counts it with ++i; after the
                // 16th task the loop ends with the 17th stored in payload.
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        // A failing task goes to the handler and does not stop the batch.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }
                    taskQueue = (TaskQueue) this.context;
                    Runnable next = taskQueue.nextTask();
                    // An empty queue ends the batch without re-dispatching.
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++i < 16);
                Dispatcher dispatcher = taskQueue.dispatcher;
                // Hands itself back to the dispatcher with the pending task, so one run handles at
                // most 16 tasks and the rest continue in a later dispatch.
                dispatcher.dispatch(taskQueue, this);
                return;
            case 5:
                // Each listener first stores the holder's current value, read afresh per listener,
                // then delivers it to its target.
                ArrayList listeners = (ArrayList) this.payload;
                int size = listeners.size();
                while (i < size) {
                    Object item = listeners.get(i);
                    i++;
                    ValueListener listener = (ValueListener) item;
                    Object newValue = listener.value = ((ValueHolder) this.context).value;
                    listener.deliver(listener.target, newValue);
                }
                return;
            case 6:
                Releasable releasable = (Releasable) this.payload;
                // The releasable in payload is released even when the context runnable throws.
                try {
                    ((Runnable) this.context).run();
                } finally {
                    releasable.release();
                }
                return;
            case 7:
                deliverResult();
                return;
            case 8:
                BillingClient billingClient = (BillingClient) this.payload;
                // Kinds 8, 11 and 12 answer a billing request that timed out: each logs the
                // timeout with its own code, then gives its listener the shared timeout result,
                // with empty lists where 11 and 12 expect data.
                zzie timeoutReason = zzie.EXECUTE_ASYNC_TIMEOUT;
                ToolImage billingResult = BillingResults.timeout;
                billingClient.logResult(3, timeoutReason, billingResult);
                ((AcknowledgeListener) this.context).onAcknowledgePurchaseResponse(billingResult);
                return;
            case 9:
                BillingClient updatedClient = (BillingClient) this.payload;
                ToolImage updateResult = (ToolImage) this.context;
                // Forwards the result with a null purchase list; without a listener the update is
                // only logged.
                if ((PurchaseManagerGoogleBilling) updatedClient.broadcastManager.listener != null) {
                    ((PurchaseManagerGoogleBilling) updatedClient.broadcastManager.listener).onPurchasesUpdated(updateResult, null);
                    return;
                } else {
                    zzc.zzn("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 10:
                Future<?> handle = (Future) this.payload;
                // Kind 10 checks a timeout: a task already finished or cancelled is left alone;
                // otherwise it is cancelled with interruption, logged, and the optional context
                // callback runs.
                if (handle.isDone() || handle.isCancelled()) {
                    return;
                }
                handle.cancel(true);
                zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
                Runnable onTimeout = (Runnable) this.context;
                if (onTimeout != null) {
                    onTimeout.run();
                    return;
                }
                return;
            case 11:
                BillingClient billingClient2 = (BillingClient) this.payload;
                zzie timeoutReason2 = zzie.EXECUTE_ASYNC_TIMEOUT;
                ToolImage billingResult2 = BillingResults.timeout;
                billingClient2.logResult(7, timeoutReason2, billingResult2);
                ((ToggleListener) this.context).onProductDetailsResponse(billingResult2, new ProductDetailsResult(zzbt.zzk(), zzbt.zzk()));
                return;
            case 12:
                BillingClient billingClient3 = (BillingClient) this.payload;
                zzie timeoutReason3 = zzie.EXECUTE_ASYNC_TIMEOUT;
                ToolImage billingResult3 = BillingResults.timeout;
                billingClient3.logResult(9, timeoutReason3, billingResult3);
                ((PurchasesListener) this.context).onQueryPurchasesResponse(billingResult3, zzbt.zzk());
                return;
            case 13:
                // Asks the media scanner to index the file's path, with a ModalDialog as
                // completion listener.
                MediaScannerConnection.scanFile((AndroidLauncher) ((AndroidBridge) this.context).launcher, new String[]{((File) this.payload).toString()}, null, new ModalDialog());
                return;
            case 14:
                AndroidBridge androidBridge = (AndroidBridge) this.context;
                AndroidLauncher androidLauncher = (AndroidLauncher) androidBridge.launcher;
                // Builds a content URI for the file the way FileProvider does, then offers it
                // through a SEND chooser as a PNG.
                File file = ((FileHandle) this.payload).file();
                PathStrategy pathStrategy = FileProvider.c(androidLauncher, "com.minikara.mydot.android.provider");
                String authority = pathStrategy.authority;
                try {
                    // The canonical form resolves symbolic links and dot segments so the root
                    // match compares real paths.
                    String str = file.getCanonicalPath();
                    Map.Entry result = null;
                    // Keeps the containing root with the longest path, so a nested root beats its
                    // parent.
                    for (Map.Entry entry : (Set<Map.Entry>) pathStrategy.roots.entrySet()) {
                        String str2 = ((File) entry.getValue()).getPath();
                        if (PathStrategy.belongsToRoot(str, str2)) {
                            if (result == null || str2.length() > ((File) result.getValue()).getPath().length()) {
                                result = entry;
                            }
                        }
                    }
                    if (result != null) {
                        String path = ((File) result.getValue()).getPath();
                        // Strips the root prefix plus its separator, which a root ending in '/'
                        // already includes; root '/data/files' and file '/data/files/art/a.png'
                        // leave 'art/a.png'.
                        if (path.endsWith("/")) {
                            str = str.substring(path.length());
                        } else {
                            str = str.substring(path.length() + 1);
                        }
                        String separator = "/";
                        // The root's name and the relative path are encoded with '/' kept, giving
                        // the path name/art/a.png under the provider's authority.
                        Uri build = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).encodedPath(Uri.encode((String) result.getKey()) + separator + Uri.encode(str, separator)).build();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, build);
                        intent.setType("image/png");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Share the pixel art with friends");
                        intent.putExtra(Intent.EXTRA_TEXT, "I have made a pixel art with Instapix #instapixe http://play.google.com/store/apps/details?id=com.minikara.mydot.android");
                        ((AndroidLauncher) androidBridge.launcher).startActivity(Intent.createChooser(intent, "Share the pixel art with friends"));
                        return;
                    }
                    // A file outside every configured root cannot be shared.
                    throw new IllegalArgumentException("Failed to find configured root that contains " + str);
                } catch (IOException unused) {
                    // Only a failure to resolve the canonical path lands here; the exception
                    // thrown above is not an IOException and passes through.
                    throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                }
            case 15:
                // Kinds 15 and 16 call the store's handlers with true: 15 the restore handler with
                // the payload string, 16 the purchase handler with the transaction's identifier.
                PurchaseHandler restoreOwner = (PurchaseHandler) this.context;
                ((ProductStore) restoreOwner.delegate).restoreHandler.onRestoreResult((String) this.payload, true);
                return;
            case 16:
                String identifier = ((Transaction) this.payload).getIdentifier();
                PurchaseHandler purchaseOwner = (PurchaseHandler) this.context;
                ((ProductStore) purchaseOwner.delegate).purchaseHandler.onPurchaseResult(identifier, true);
                return;
            case 17:
                TextureRegionDrawable drawable = (TextureRegionDrawable) this.payload;
                ((PenTutorialScreen) this.context).handImage.setDrawable(drawable);
                return;
            // Any other kind centres the title horizontally on the table at one third of the free
            // height; a 480x800 table with a 200x100 title puts it at (140, 233.3).
            default:
                Table table = (Table) this.payload;
                float width = table.getWidth();
                float height = table.getHeight();
                PaletteListScreen screen = (PaletteListScreen) this.context;
                float titleWidth = screen.titleContainer.getWidth();
                float titleHeight = screen.titleContainer.getHeight();
                screen.titleContainer.setPosition((width - titleWidth) / 2.0f, (height - titleHeight) / 3.0f);
                table.addActor(screen.titleContainer);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 describes itself by class name with one holder appended that carries the
                // callback.
                return MoreObjects.toStringHelper(DeferredAction.class.getSimpleName())
                        .addValue((FutureCallback) this.context).toString();
            case 1:
                Runnable obj = (Runnable) this.payload;
                // A running task is shown in preference to the state.
                if (obj != null) {
                    return "SequentialExecutorWorker{running=" + obj + "}";
                }
                String state;
                // States map to names: 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING; any other shows as
                // null.
                switch (((SequentialExecutor) this.context).workerRunningState) {
                    case 1:
                        state = "IDLE";
                        break;
                    case 2:
                        state = "QUEUING";
                        break;
                    case 3:
                        state = "QUEUED";
                        break;
                    case 4:
                        state = "RUNNING";
                        break;
                    default:
                        state = "null";
                        break;
                }
                return "SequentialExecutorWorker{state=" + state + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Same as the first constructor with the arguments reordered; the boolean is ignored.
     */
    public DeferredAction(Object context, Object payload, int kind, boolean unused) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    /**
     * Worker form for kind 1; payload starts null, so toString reports the executor's state until
     * a task runs.
     */
    public DeferredAction(SequentialExecutor executor) {
        this.kind = 1;
        this.context = executor;
    }
}

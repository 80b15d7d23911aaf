// Stand-in for Google Play services' Task: already complete, with a result or an exception; each listener is called as it is added.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
	private final T result;
	private final Exception exception;

	public Task(T result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public boolean isSuccessful() {
		return exception == null;
	}

	public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
		if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
		// The real task throws RuntimeExecutionException here.
		if (exception != null) throw new IllegalStateException(exception);
		return result;
	}

	public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
		// Runs at once on this thread; the real task posts listeners to the main thread.
		listener.onComplete(this);
		return this;
	}

	public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
		return addOnCompleteListener(listener);
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		if (isSuccessful()) listener.onSuccess(result);
		return this;
	}

	public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
		return addOnSuccessListener(listener);
	}

	public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
		if (!isSuccessful()) listener.onFailure(exception);
		return this;
	}
}

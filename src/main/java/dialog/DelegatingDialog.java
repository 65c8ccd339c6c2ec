/*
 * A Dialog whose window, content views, title, features and key events are handled by an
 * AppCompatDelegate, so AppCompat themes, widgets and day/night mode work inside it. The delegate
 * is created lazily by getDelegate, and the constructor already calls its onCreate and
 * applyDayNight. Content calls go to the delegate rather than the platform Dialog, so findViewById
 * must also go through it to find those views. Key events pass through KeyEventDispatcher, which
 * calls back into the platform dispatch through keyCallback.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.view.ActionMode;

import androidx.core.view.KeyEventDispatcher;

import androidx.appcompat.R;

public class DelegatingDialog extends Dialog implements androidx.appcompat.app.AppCompatCallback {
	private AppCompatDelegate delegate;
	
	public DelegatingDialog(Context context,
	                        int theme) {
		super(context,
				resolveThemeResId(context,
						theme));
		getDelegate().onCreate(null);
		getDelegate().applyDayNight();
	}


	/**
	 * A theme id of 0 is replaced by the resource the context theme gives for R.attr.dialogTheme.
	 * Nonzero ids are returned unchanged.
	 */
	private static int resolveThemeResId(Context context, int themeId) {
		// For example, a caller that passes 0 gets the dialog theme of the context, while passing
		// a specific style keeps that style.
		if (themeId == 0) {
			TypedValue value = new TypedValue();
			context.getTheme().resolveAttribute(
					R.attr.dialogTheme, value,
					true);
			themeId = value.resourceId;
		}

		return themeId;
	}

	public AppCompatDelegate getDelegate() {
		// Created on first use, so calls made from the superclass constructor or the constructor
		// body below still find a delegate.
		if (this.delegate == null) {
			this.delegate = AppCompatDelegate.create(this, this);
		}

		return this.delegate;
	}

	@Override
	public void onSupportActionModeStarted(ActionMode mode) {

	}

	@Override
	public void onSupportActionModeFinished(ActionMode mode) {

	}

	@Override
	public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
		// Current not support.
		return null;
	}

	@Override
	public <T extends View> T findViewById(int id) {
		return this.getDelegate().findViewById(id);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		this.getDelegate().setContentView(layoutResID);
	}

	@Override
	public void setContentView(View view) {
		this.getDelegate().setContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		this.getDelegate().setContentView(view, params);
	}
	
	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		this.getDelegate().addContentView(view, params);
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		// Both the platform window title and the delegate's title are kept in step, with the
		// resource id resolved to text for the delegate.
		this.getDelegate().setTitle(getContext().getString(titleId));
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		this.getDelegate().setTitle(title);
	}

	boolean superDispatchKeyEvent(KeyEvent event) {
		// Calls the platform dispatch directly; keyCallback needs this path because calling the
		// overridden dispatchKeyEvent would loop back into KeyEventDispatcher.
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Feature requests go to the delegate; like the platform call, they generally must happen
	 * before content is set.
	 */
	public boolean requestFeature(int featureId) {
		return this.getDelegate().requestWindowFeature(featureId);
	}

	@Override
	public void invalidateOptionsMenu() {
		this.getDelegate().invalidateOptionsMenu();
	}

	/**
	 * A key callback to forward events to the {@link DelegatingDialog}.
	 */
	private final KeyEventDispatcher.Component keyCallback =
			new KeyEventDispatcher.Component() {

				@Override
				public boolean superDispatchKeyEvent(KeyEvent event) {
					return DelegatingDialog.this.superDispatchKeyEvent(event);
				}
			};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The decor view and this dialog are handed to KeyEventDispatcher. Default handling comes
		// back through keyCallback.
		View root = getWindow().getDecorView();
		return KeyEventDispatcher.dispatchKeyEvent(keyCallback, root, this, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The view factory is installed before super.onCreate so AppCompat can inflate its own
		// widget versions for layouts set later.
		getDelegate().installViewFactory();
		super.onCreate(savedInstanceState);
		getDelegate().onCreate(savedInstanceState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The delegate is stopped after the platform dialog's own onStop has run.
		getDelegate().onStop();
	}
}

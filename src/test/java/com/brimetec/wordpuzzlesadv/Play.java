package com.brimetec.wordpuzzlesadv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays a screen as a child would: finds the shown picture and taps letters. */
final class Play {

	/** Lets MediaPlayer.create find the placeholder sounds. */
	static void allowSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Index into images of the picture that the screen shows. */
	static int shown(Activity activity, int[] images) {
		ImageView picture = (ImageView) activity.findViewById(R.id.ChangePicture);
		int resource = shadowOf(picture.getDrawable()).getCreatedFromResId();
		for (int i = 0; i < images.length; i++) {
			if (images[i] == resource) {
				return i;
			}
		}
		throw new AssertionError("no picture of the list is shown");
	}

	static List<Button> buttons(Activity activity, int... ids) {
		List<Button> buttons = new ArrayList<Button>();
		for (int id : ids) {
			buttons.add((Button) activity.findViewById(id));
		}
		return buttons;
	}

	/** The buttons inside a layout, in order, at any depth. */
	static List<Button> buttons(ViewGroup group) {
		List<Button> buttons = new ArrayList<Button>();
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof Button) {
				buttons.add((Button) child);
			} else if (child instanceof ViewGroup) {
				buttons.addAll(buttons((ViewGroup) child));
			}
		}
		return buttons;
	}

	static List<String> texts(List<Button> buttons) {
		List<String> texts = new ArrayList<String>();
		for (Button button : buttons) {
			texts.add(button.getText().toString());
		}
		return texts;
	}

	/** Taps each letter of word on the first of the buttons that shows it. */
	static void spell(String word, List<Button> letters) {
		for (char letter : word.toCharArray()) {
			int at = texts(letters).indexOf(String.valueOf(letter));
			if (at < 0) {
				fail("no letter " + letter + " among " + texts(letters));
			}
			letters.get(at).performClick();
		}
	}

	/** A letter shown on the buttons that is not the first letter of word. */
	static String wrongLetter(String word, List<Button> letters) {
		for (String text : texts(letters)) {
			if (!text.equals(word.substring(0, 1))) {
				return text;
			}
		}
		throw new AssertionError("every letter is " + word.charAt(0));
	}
}

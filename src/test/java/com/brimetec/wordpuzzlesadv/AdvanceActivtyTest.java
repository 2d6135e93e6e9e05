/*
 * Plays the advanced level under Robolectric, tapping letter buttons through the Play helpers and
 * checking toasts, visibility and slot texts. The first test solves the shown picture, presses
 * Next, and checks that the next picture in list order comes up with eight letter buttons that
 * include its letters, then solves that one as well. The second test checks that a word with a
 * wrong last letter, or a wrong first letter, is rejected and all four slots go back to
 * underscores, and that the right word then still wins.
 */
package com.brimetec.wordpuzzlesadv;

import static java.util.Collections.nCopies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdvanceActivtyTest {

	@Test
	public void spellingShowsNextAndNextShowsOnlyTheNewLetters() {
		// Set before the activity is built, so that its sounds can be created under Robolectric.
		Play.allowSounds();
		AdvanceActivty activity = Robolectric.buildActivity(AdvanceActivty.class).setup().get();
		LinearLayout letters = (LinearLayout) activity.findViewById(R.id.linearLayout3);
		int shown = Play.shown(activity, activity.images);
		Play.spell(String.join("", activity.currentString[shown]), Play.buttons(letters));

		assertEquals("Great job. Try for next one", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.NextButton).getVisibility());

		activity.findViewById(R.id.NextButton).performClick();
		// The modulo wraps the index: with 10 images and shown 9, next is 0.
		int next = (shown + 1) % activity.images.length;
		assertEquals(next, Play.shown(activity, activity.images));
		// The letters sit in two child rows, which Play.buttons walks at any depth.
		assertEquals(2, letters.getChildCount());
		List<Button> buttons = Play.buttons(letters);
		assertEquals(8, buttons.size());
		for (String letter : activity.currentString[next]) {
			assertTrue(Play.texts(buttons).contains(letter));
		}
		Play.spell(String.join("", activity.currentString[next]), buttons);
		assertEquals(List.of(activity.currentString[next]), Play.texts(
				Play.buttons(activity, R.id.Char0, R.id.Char1, R.id.Char2, R.id.Char3)));
	}

	@Test
	public void aWrongLastOrFirstLetterIsRejectedAndClearsTheSlots() {
		Play.allowSounds();
		AdvanceActivty activity = Robolectric.buildActivity(AdvanceActivty.class).setup().get();
		List<Button> letters = Play.buttons((LinearLayout) activity.findViewById(R.id.linearLayout3));
		List<Button> slots = Play.buttons(activity, R.id.Char0, R.id.Char1, R.id.Char2, R.id.Char3);
		String word = String.join("", activity.currentString[Play.shown(activity, activity.images)]);

		// The first three letters are right and the fourth is any shown letter that differs from
		// the true fourth, so only the last letter is wrong.
		Play.spell(word.substring(0, 3) + Play.wrongLetter(word.substring(3), letters), letters);
		assertEquals("Wrong, Try again", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.NextButton).getVisibility());
		assertEquals(nCopies(4, "_"), Play.texts(slots));

		// Any shown letter other than the word's first one, so this time only the first slot is
		// wrong.
		String wrong = Play.wrongLetter(word, letters);
		Play.spell(wrong + word.substring(1), letters);
		assertEquals(nCopies(4, "_"), Play.texts(slots));
		Play.spell(word, letters);
		assertEquals("Great job. Try for next one", ShadowToast.getTextOfLatestToast());
	}
}

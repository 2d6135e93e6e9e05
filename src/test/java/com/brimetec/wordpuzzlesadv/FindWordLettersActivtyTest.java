/*
 * Plays the find-word level, where the shown word's letters must be tapped into a row of slots.
 * setUp builds a fresh activity for each test and keeps the slot row and the letter row. The tests
 * check that a solved word brings praise, shows Next, hides the letters and locks the slots; that
 * a wrong word is refused and a tapped slot can be cleared and refilled; and that the words
 * lengthen over the questions, with the letter row holding each word's letters plus two more.
 */
package com.brimetec.wordpuzzlesadv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindWordLettersActivtyTest {
	private FindWordLettersActivty activity;
	private LinearLayout slotRow, letterRow;

	@Before
	public void setUp() {
		Play.allowSounds();
		activity = Robolectric.buildActivity(FindWordLettersActivty.class).setup().get();
		slotRow = (LinearLayout) activity.findViewById(R.id.LinearDyanLayout1);
		letterRow = (LinearLayout) activity.findViewById(R.id.LinearDyanLayout2);
	}

	/**
	 * Looks up the shown picture on every call, so after Next it returns the new word.
	 */
	private String word() {
		return activity.namesString[Play.shown(activity, activity.images)];
	}

	private List<Button> slots() {
		return Play.buttons(slotRow);
	}

	@Test
	public void solvingShowsPraiseAndNextAndLocksTheSlots() {
		String word = word();
		TextView answer = (TextView) activity.findViewById(R.id.AnswertextView);
		// Tapping just the first letter checks that the answer text builds up letter by letter.
		Play.spell(word.substring(0, 1), Play.buttons(letterRow));
		assertEquals(word.substring(0, 1), answer.getText().toString());
		Play.spell(word.substring(1), Play.buttons(letterRow));

		assertEquals(word, answer.getText().toString());
		assertEquals("Great job. Try for next one", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.NextButton).getVisibility());
		assertEquals(View.INVISIBLE, letterRow.getVisibility());
		// Tapping a slot after the word is solved must leave its letter in place.
		slots().get(0).performClick();
		assertEquals(word.substring(0, 1), slots().get(0).getText().toString());

		activity.findViewById(R.id.NextButton).performClick();
		assertEquals(Collections.nCopies(word().length(), "_"), Play.texts(slots()));
		assertEquals(View.VISIBLE, letterRow.getVisibility());
		Play.spell(word(), Play.buttons(letterRow));
		assertEquals("Great job. Try for next one", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongWordSaysSoAndATappedSlotClears() {
		String word = word();
		String wrong = Play.wrongLetter(word, Play.buttons(letterRow));
		// Every slot gets a letter that differs from the word's first letter, so the answer can
		// never match.
		Play.spell(wrong.repeat(word.length()), Play.buttons(letterRow));

		assertEquals("Wrong, Try again", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.NextButton).getVisibility());
		slots().get(0).performClick();
		assertEquals("_", slots().get(0).getText().toString());
		Play.spell(word.substring(0, 1), Play.buttons(letterRow));
		assertEquals(word.substring(0, 1), slots().get(0).getText().toString());
	}

	@Test
	public void wordsGrowLongerWithEachFiveQuestions() {
		// Twelve questions cover all three length bands; at question 7, for example, the bound is
		// 6 letters.
		for (int question = 0; question < 12; question++) {
			String word = word();
			assertTrue(word + " at question " + question,
					word.length() <= (question < 5 ? 5 : question < 10 ? 6 : 8));
			assertEquals(word.length(), slots().size());
			// The word's letters and two more, in some order.
			List<String> letters = new ArrayList<String>(Play.texts(Play.buttons(letterRow)));
			assertEquals(word.length() + 2, letters.size());
			// split("") gives single letters, and remove takes out one match each time, so a
			// letter that appears twice in the word needs two buttons.
			for (String letter : word.split("")) {
				assertTrue(letters.remove(letter));
			}
			// performClick runs the listener even while Next is hidden, so the loop moves on
			// without solving.
			activity.findViewById(R.id.NextButton).performClick();
		}
	}
}

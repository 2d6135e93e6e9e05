/*
 * Runs the same two tests against the Basic and Mid levels, taking as parameters the activity
 * class, its number of letter buttons and its number of answer slots. setUp reads each level's
 * images and currentString fields by reflection and keeps only as many button ids as the level
 * uses. One test covers praise, Next, wraparound order and sorted fresh letters after a solve. The
 * other covers the wrong-word toast, the hint text and the clearing of a tapped slot.
 */
package com.brimetec.wordpuzzlesadv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The Basic (three-letter) and Mid (four-letter) levels, which play alike. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SpellingLevelsTest {
	/**
	 * Mid uses all eight ids, while Basic uses only the first seven, cut in setUp.
	 */
	private static final int[] CHOICES = { R.id.choice0, R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4,
			R.id.choice5, R.id.choice6, R.id.choice7 };
	private static final int[] SLOTS = { R.id.Char0, R.id.Char1, R.id.Char2, R.id.Char3 };

	/**
	 * Each run is named after its activity class.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> levels() {
		// Each row gives the class, the number of letter buttons and the number of slots.
		return List.of(new Object[] { BasicActivity.class, 7, 3 }, new Object[] { MidActivty.class, 8, 4 });
	}

	private final Class<? extends Activity> level;
	private final int choiceCount, slotCount;
	private Activity activity;
	private int[] images;
	private String[][] words;
	private List<Button> choices, slots;

	public SpellingLevelsTest(Class<? extends Activity> level, int choiceCount, int slotCount) {
		this.level = level;
		this.choiceCount = choiceCount;
		this.slotCount = slotCount;
	}

	@Before
	public void setUp() throws Exception {
		Play.allowSounds();
		activity = Robolectric.buildActivity(level).setup().get();
		// getDeclaredField throws NoSuchFieldException unless the field is declared on that class
		// itself, and a private field would make get throw IllegalAccessException.
		images = (int[]) level.getDeclaredField("images").get(activity);
		words = (String[][]) level.getDeclaredField("currentString").get(activity);
		// Arrays.copyOf keeps the leading ids, for example 7 of the 8 for Basic.
		choices = Play.buttons(activity, Arrays.copyOf(CHOICES, choiceCount));
		slots = Play.buttons(activity, Arrays.copyOf(SLOTS, slotCount));
	}

	private String word() {
		return String.join("", words[Play.shown(activity, images)]);
	}

	private List<String> blanks() {
		return Collections.nCopies(slotCount, "_");
	}

	@Test
	public void spellingThePictureShowsPraiseAndNext() {
		int shown = Play.shown(activity, images);
		assertEquals(blanks(), Play.texts(slots));
		Play.spell(word(), choices);

		assertEquals("Great job. Try for next one", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.NextButton).getVisibility());
		assertEquals(View.INVISIBLE, choices.get(0).getVisibility());

		// Next walks the list in order and wraps at its end, with blank slots and fresh letters.
		for (int i = 1; i <= images.length; i++) {
			activity.findViewById(R.id.NextButton).performClick();
			assertEquals((shown + i) % images.length, Play.shown(activity, images));
		}
		assertEquals(blanks(), Play.texts(slots));
		assertEquals(View.VISIBLE, choices.get(0).getVisibility());
		List<String> letters = Play.texts(choices);
		List<String> sorted = new ArrayList<String>(letters);
		Collections.sort(sorted);
		// The letters on the buttons must appear in sorted order.
		assertEquals(sorted, letters);
		Play.spell(word(), choices);
		assertEquals("Great job. Try for next one", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongWordShowsHintAndSlotsClear() {
		String word = word();
		String wrong = Play.wrongLetter(word, choices);
		// All slots are filled with the same non-first letter, so the word cannot match.
		Play.spell(wrong.repeat(slotCount), choices);

		assertEquals("Wrong, Try again", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.Hint_button).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.NextButton).getVisibility());
		activity.findViewById(R.id.Hint_button).performClick();
		// For a word "cat", split("") and the join give "Answer: c a t" followed by the fixed
		// second line.
		assertEquals("Answer: " + String.join(" ", word.split("")) + "\n Enter the answer",
				ShadowToast.getTextOfLatestToast());

		// A tapped slot goes blank and takes the next letter.
		slots.get(1).performClick();
		// Only slot 1 is cleared, and the next tapped letter lands there.
		assertEquals("_", slots.get(1).getText().toString());
		Play.spell(word.substring(1, 2), choices);
		// Every slot but index 1 keeps the wrong letter, and index 1 holds the word's second
		// letter.
		List<String> expected = new ArrayList<String>(Collections.nCopies(slotCount, wrong));
		expected.set(1, word.substring(1, 2));
		assertEquals(expected, Play.texts(slots));
	}
}

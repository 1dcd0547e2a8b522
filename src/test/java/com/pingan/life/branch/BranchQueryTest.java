/*
 * Checks each row of the branch and customer-service hub. The ATM and branch rows start their
 * finder screens, the two hotline rows start dial intents with their numbers, and back finishes
 * the hub. nextStarted pops started intents in order, so each assertion follows its own click.
 */
package com.pingan.life.branch;

import static com.pingan.life.branch.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.ATMBranchActivity;
import com.pingan.life.activity.BankBranchActivity;
import com.pingan.life.activity.BranchQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The branches and customer-service hub, opened as the More tab's branch row opens it. */
@RunWith(AppTestRunner.class)
public class BranchQueryTest {

	@Test
	public void rowsOpenTheFindersAndDialTheHotlines() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), BranchQueryActivity.class);
		BranchQueryActivity hub = Robolectric.buildActivity(BranchQueryActivity.class, open).setup().get();

		hub.findViewById(R.id.atm_query).performClick();
		assertEquals(ATMBranchActivity.class.getName(), nextStarted().getComponent().getClassName());
		hub.findViewById(R.id.bank_branch_query).performClick();
		assertEquals(BankBranchActivity.class.getName(), nextStarted().getComponent().getClassName());

		hub.findViewById(R.id.phone_signed_up).performClick();
		Intent dial = nextStarted();
		// ACTION_DIAL opens the dialler with the number filled in; it does not place the call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000001", dial.getDataString());
		hub.findViewById(R.id.phone_insurance).performClick();
		assertEquals("tel:4000000002", nextStarted().getDataString());

		hub.findViewById(R.id.back_btn).performClick();
		// The back button finishes the hub rather than starting another screen.
		assertTrue(hub.isFinishing());
	}
}

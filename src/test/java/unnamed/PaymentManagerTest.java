/*
 * The test class is its own PaymentListener and appends each callback to answers, so one string
 * comparison checks which callbacks ran, their order and their values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

import moving.Emulator;

public class PaymentManagerTest implements PaymentListener
{
	private String answers = "";

	public void itemsReceived(String[] itemIds, boolean[] bought)
	{
		for(int i = 0; i < itemIds.length; i++)
		{
			this.answers += itemIds[i] + "=" + bought[i] + " ";
		}
	}

	public void purchaseCompleted(String itemId, boolean paid)
	{
		this.answers += itemId + " paid " + paid + " ";
	}

	public void restoreCompleted(String[] itemIds)
	{
		this.answers += "restored " + itemIds.length;
	}

	@Test
	public void answersUnpaid() throws Exception
	{
		PaymentManager payment = new PaymentManager(Emulator.midlet());

		payment.setListener(this);

		payment.requestItems(new String[] {"lives"});

		payment.purchase("lives");

		payment.restore();

		// Each callback must have run before its call returned: items not bought, purchase not
		// paid, nothing restored.
		assertEquals("lives=false lives paid false restored 0", this.answers);
	}

	@Test
	public void nullMidletOrListenerThrowsCodeOne() throws Exception
	{
		try
		{
			new PaymentManager(null);

			fail();
		}

		catch(PaymentException e)
		{
			// Code 1 is expected both for a null MIDlet and for a null listener.
			assertEquals(1, e.getCode());
		}

		try
		{
			new PaymentManager(Emulator.midlet()).setListener(null);

			fail();
		}

		catch(PaymentException e)
		{
			assertEquals(1, e.getCode());
		}
	}
}

package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the Nokia in-app payment library, which cannot be had here. It answers unpaid:
 * the items it reports are not bought, every purchase comes back not paid and restore brings back
 * no items.
 */
public final class NokiaPayment
{
	private PaymentListener listener;

	public NokiaPayment(MIDlet midlet) throws PaymentException
	{
	}

	public final boolean isAvailable()
	{
		return true;
	}

	public final void setListener(PaymentListener listener)
	{
		this.listener = listener;
	}

	public final void requestItems(String[] itemIds)
	{
		if(itemIds == null)
		{
			itemIds = new String[0];
		}

		this.listener.itemsReceived(itemIds, new boolean[itemIds.length]);
	}

	public final void purchase(String itemId)
	{
		this.listener.purchaseCompleted(itemId, false);
	}

	public final void restore()
	{
		this.listener.restoreCompleted(new String[0]);
	}
}

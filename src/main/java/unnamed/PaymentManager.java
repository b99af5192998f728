package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Creates a PaymentManager object for making in-app purchases.
 */
public final class PaymentManager
{
	/**
	 * Set only by the constructor, after the MIDlet null check.
	 */
	private NokiaPayment nokiaPay = null;

	/**
	 * Constructor for the PaymentManager class.
	 *
	 * @param midlet
	 *            An instance of a class extending MIDlet.
	 *
	 * @throws PaymentException If the MIDlet is null.
	 */
	public
	PaymentManager(
	MIDlet midlet
	) throws PaymentException
	{
		if(midlet == null)
		{
			// Error code 1 is shared with the null-listener check in setListener.
			throw new PaymentException("MIDlet passed as parameter cannot be null", 1);
		}

		// If this throws, no PaymentManager is produced, so later calls never see a half-built
		// instance.
		nokiaPay = new NokiaPayment(midlet);
	}

	/**
	 *
	 * Requests the items with the given ids.
	 *
	 * @param itemIds
	 *            An array of item ids.
	 */
	public final
	void requestItems(
	String[] itemIds
	)
	{
		if(nokiaPay != null)
		{
			// The id array is passed on without checks. Null or empty input is left to
			// NokiaPayment.
			nokiaPay.requestItems(itemIds);
		}

		else

			throw new IllegalStateException("Nokia In-App payment library not initialised");
	}

	/**
	 * Checks if the feature of payment is yet available.
	 *
	 * @return True when feature is available.
	 */
	public final
	boolean isAvailable(
	)
	{
		if(nokiaPay != null)
		{
			return nokiaPay.isAvailable();
		}

		else

			throw new IllegalStateException("Nokia In-App payment library not initialised");
	}

	/**
	 * Starts the purchase of a given item id.
	 *
	 * @param itemId
	 *            Item id to purchase.
	 */
	public final
	void purchase(
	String itemId
	)
	{
		if(nokiaPay != null)
		{
			nokiaPay.purchase(itemId);
		}

		else

			throw new IllegalStateException("Nokia In-App payment library not initialised");
	}

	/**
	 * Allows the listening of the callback events on a controller class.
	 *
	 * @param listener
	 *            An instance of a class implementing the PaymentListener interface.
	 *
	 * @throws PaymentException If the parameter given was null.
	 * @throws IllegalStateException If Nokia In-App payment library not initialised.
	 */
	public final
	void setListener(
	PaymentListener listener
	) throws PaymentException
	{
		// The listener is checked before the library state, so a null listener reports
		// PaymentException first.
		if(listener == null)
		{
			throw new PaymentException("listener parameter cannot be null", 1);
		}

		if(nokiaPay != null)
		{
			nokiaPay.setListener(listener);
		}

		else

			throw new IllegalStateException("Nokia In-App payment library not initialised");
	}

	/**
	 * Restores previous purchases.
	 */
	public final
	void restore(
	)
	{
		if(nokiaPay != null)
		{
			nokiaPay.restore();
		}

		else

			throw new IllegalStateException("Nokia In-App payment library not initialised");
	}
}

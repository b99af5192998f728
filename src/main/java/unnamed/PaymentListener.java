package unnamed;

/**
 * Callbacks that the payment library makes to the controller class registered with
 * PaymentManager.setListener.
 */
public interface PaymentListener
{
	/**
	 * The items that requestItems asked for, each with whether it is bought.
	 */
	void itemsReceived(String[] itemIds, boolean[] bought);

	/**
	 * The outcome of a purchase.
	 */
	void purchaseCompleted(String itemId, boolean paid);

	/**
	 * The items that restore brought back.
	 */
	void restoreCompleted(String[] itemIds);
}

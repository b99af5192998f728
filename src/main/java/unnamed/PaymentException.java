/*
 * Checked exception with an int code; the tests expect code 1 for a null MIDlet or listener.
 */
package unnamed;

/**
 * Thrown by the payment classes, with an error code that the catcher can read.
 */
public final class PaymentException extends Exception
{
	private int code;

	public PaymentException(String message, int code)
	{
		super(message);

		this.code = code;
	}

	public final int getCode()
	{
		return this.code;
	}
}

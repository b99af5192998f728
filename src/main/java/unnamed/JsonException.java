/*
 * Checked exception for JSON errors; JsonReader.error builds its message with the character index
 * appended.
 */
package unnamed;

/**
 * Thrown when JSON text cannot be parsed or a value cannot be written.
 */
public final class JsonException extends Exception
{
	public JsonException(String message)
	{
		super(message);
	}
}

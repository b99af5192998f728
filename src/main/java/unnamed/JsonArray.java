package unnamed;

import java.util.Vector;

/**
* The JsonArray class holds an ordered collection of values.
*/
public final class JsonArray
{
	/**
	* The internal storage for the array elements.
	*/
	private Vector items;

	/**
	* Construct an empty JsonArray.
	*/
	public JsonArray()
	{
		this.items = new Vector();
	}

	/**
	* Construct a JsonArray from a JsonReader.
	*
	* @param reader
	*            An instance of JsonReader.
	*
	* @throws JsonException If there is a syntax error.
	*/
	public
	JsonArray(
	JsonReader reader
	) throws JsonException
	{
		this();

		// Skip the opening character of the array

		reader.peek();

		// An immediate ']' yields an empty array.
		if(reader.peek() == ']')
		{
			// If we received a ']', the array is empty. Return and exit

			return;
		}

		else
		{
			// Otherwise, move to the element start

			reader.next();
		}

		for (;;)
		{
			if(reader.peek() == ',')
			{
				// A ',' without previous value to add element to is a null

				reader.next();

				// Consecutive commas store null placeholders, which keeps later elements at their
				// positions.
				items.addElement(null);
			}

			else
			{
				// If we received anything else then ',' then we can just read that value

				reader.next();

				items.addElement(reader.readValue());
			}

			switch(reader.peek())
			{
				case ',':
				// A ';' is accepted as an element separator just like ','.
				case ';':

					if(reader.peek() == ']')
					{
						// If after the ',' finds a ']', it's the end of the array, no more element

						return;
					}

					else
					{
						// Otherwise, read the next element

						reader.next();

						continue;
					}

				case ']':

					// A ']' ends the array

					return;

				// Any other character after an element aborts parsing with a JsonException.
				default:

					// Otherwise it is unknown what we are dealing with, throw an exception if detected

					throw reader.error("Expected a ',' or ']'");
			}
		}
	}

	/**
	 * Make a string from the contents of this JsonArray. The <code>separator</code> string is inserted between each
	 * element.
	 *
	 * @param separator
	 *            A string that will be inserted between the elements.
	 *
	 * @return a string.
	 *
	 * @throws JsonException If an element cannot be converted to a string.
	 */
	private
	String join(
	String separator
	) throws JsonException
	{
		int len = this.items.size();

		StringBuffer sb = new StringBuffer();

		for(int i = 0; i < len; i++)
		{
			// The separator goes only between elements, so an empty array joins to "" and prints
			// as "[]".
			if(i > 0)
			{
				sb.append(separator);
			}

			sb.append(JsonWriter.valueToString(this.items.elementAt(i)));
		}

		return sb.toString();
	}

	/**
	 * Make a string from the contents of this JsonArray.
	 *
	 * @return The elements separated by commas inside square brackets, or null if an element cannot be converted.
	 */
	public final String toString()
	{
		try
		{
			// Concatenating the char with the String result yields a String. Three elements
			// produce two commas.
			return '[' + join(",") + ']';
		}

		catch (Exception e)
		{
			// Any conversion failure is swallowed and reported as null instead of being thrown.
			return null;
		}
	}
}

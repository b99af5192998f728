/*
 * Parses JSON by moving one shared index: readValue looks at the next character through peek and
 * next, then hands over to readString, to a JsonArray built on this same reader, or to a bare-word
 * scan; error tags messages with the index.
 */
package unnamed;

/**
 * Reads JSON values from a string, one character at a time.
 */
public final class JsonReader
{
	private String text;

	/**
	 * Index of the next character to read.
	 */
	private int index = 0;

	public JsonReader(String text)
	{
		this.text = text;
	}

	/**
	 * Takes the next character that is not white space.
	 *
	 * @return The character, or 0 at the end of the text. The index moves past it either way, so
	 *         next() always steps back onto it.
	 */
	public final char peek()
	{
		while(this.index < this.text.length() && this.text.charAt(this.index) <= ' ')
		{
			this.index++;
		}

		char c = (this.index < this.text.length()) ? this.text.charAt(this.index) : 0;

		this.index++;

		return c;
	}

	/**
	 * Steps back one character.
	 */
	public final void next()
	{
		this.index--;
	}

	/**
	 * Reads the value that starts at the next character that is not white space.
	 *
	 * @return A String, a JsonArray, a Boolean, an Integer, a Double, or null for null.
	 *
	 * @throws JsonException If no value starts there.
	 */
	public final Object readValue() throws JsonException
	{
		char c = peek();

		if(c == '"')
		{
			return readString();
		}

		// Steps back so the index is on the value's first character, where JsonArray and the word
		// scan start.
		next();

		if(c == '[')
		{
			return new JsonArray(this);
		}

		int start = this.index;

		// A word ends at white space, a comma, a semicolon or ']', which stay unread for the
		// caller.
		while(this.index < this.text.length() && " \t\r\n,;]".indexOf(this.text.charAt(this.index)) < 0)
		{
			this.index++;
		}

		String word = this.text.substring(start, this.index);

		if(word.equals("true"))
		{
			return Boolean.TRUE;
		}

		if(word.equals("false"))
		{
			return Boolean.FALSE;
		}

		if(word.equals("null"))
		{
			return null;
		}

		// Integer first: 2 gives an Integer, while 2.5, 1e3 or 3000000000, past the int range,
		// give a Double.
		try
		{
			return new Integer(Integer.parseInt(word));
		}

		catch(NumberFormatException e)
		{
		}

		try
		{
			return new Double(Double.parseDouble(word));
		}

		catch(NumberFormatException e)
		{
			throw error("Unexpected value '" + word + "'");
		}
	}

	/**
	 * Reads the rest of a string whose opening quote has been taken.
	 */
	private String readString() throws JsonException
	{
		StringBuffer sb = new StringBuffer();

		for(;;)
		{
			if(this.index >= this.text.length())
			{
				throw error("Unterminated string");
			}

			char c = this.text.charAt(this.index++);

			if(c == '"')
			{
				return sb.toString();
			}

			if(c == '\\' && this.index < this.text.length())
			{
				c = this.text.charAt(this.index++);

				// Escapes not listed, such as \" or \\, leave c as the escaped character itself.
				switch(c)
				{
					case 'b': c = '\b'; break;

					case 'f': c = '\f'; break;

					case 'n': c = '\n'; break;

					case 'r': c = '\r'; break;

					case 't': c = '\t'; break;

					case 'u':

						try
						{
							c = (char) Integer.parseInt(this.text.substring(this.index, this.index + 4), 16);
						}

						catch(RuntimeException e)
						{
							throw error("Bad unicode escape");
						}

						this.index += 4;

					break;
				}
			}

			sb.append(c);
		}
	}

	/**
	 * @return A JsonException whose message tells where in the text the error is.
	 */
	public final JsonException error(String message)
	{
		// index is then just past where reading stopped, counted from 0.
		return new JsonException(message + " at character " + this.index);
	}
}

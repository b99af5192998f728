package unnamed;

/**
 * Writes JSON values as text.
 */
public final class JsonWriter
{
	/**
	 * @return null as null, a String quoted and escaped, and a Boolean, a number or a JsonArray as
	 *         its own text.
	 *
	 * @throws JsonException For any other value.
	 */
	public static String valueToString(Object value) throws JsonException
	{
		if(value == null)
		{
			return "null";
		}

		if(value instanceof String)
		{
			return quote((String) value);
		}

		if(value instanceof Boolean || value instanceof Integer || value instanceof Double || value instanceof JsonArray)
		{
			return value.toString();
		}

		throw new JsonException("Unsupported value " + value.getClass().getName());
	}

	private static String quote(String s)
	{
		StringBuffer sb = new StringBuffer("\"");

		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);

			if(c == '"' || c == '\\')
			{
				sb.append('\\').append(c);
			}

			else

			if(c < ' ')
			{
				String hex = Integer.toHexString(c);

				sb.append("\\u0000".substring(0, 6 - hex.length())).append(hex);
			}

			else

				sb.append(c);
		}

		return sb.append('"').toString();
	}
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JsonArrayTest
{
	@Test
	public void parsesAndPrints() throws JsonException
	{
		assertEquals("[1,\"a\\\"\\u000a\",[true,null],null,2.5]", new JsonArray(new JsonReader("[1, \"a\\\"\\n\", [true, null], , 2.5]")).toString());

		assertEquals("[]", new JsonArray(new JsonReader(" [ ] ")).toString());
	}

	@Test
	public void rejectsBadText()
	{
		String[] texts = {"[1 2]", "[1, 2", "[\"abc]", "[", "[x]"};

		for(int i = 0; i < texts.length; i++)
		{
			try
			{
				new JsonArray(new JsonReader(texts[i]));

				fail(texts[i]);
			}

			catch(JsonException e)
			{
			}
		}
	}
}

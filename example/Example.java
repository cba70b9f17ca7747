/*
 * Builds a ValidationResult by hand with one INSERT OVERWRITE target and prints its columns. It
 * then checks ValidationMessage equality in a HashSet, reads the canned timeout result, and passes
 * a checked IOException through ExceptionThrower.uncheckedThrow. The steps share no state.
 */
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import com.daltetra.hproxy.model.hive.ColumnSchema;
import com.daltetra.hproxy.model.hive.ValidationResult;
import com.daltetra.hproxy.model.hive.ValidationResult.InsertOverwriteDef;
import com.daltetra.hproxy.model.hive.ValidationResult.ValidationMessage;
import com.daltetra.hproxy.utils.ExceptionThrower;

/** A caller of the library: fills a report, compares messages, rethrows a checked exception */
public class Example {
	static ColumnSchema column(String name, String type) {
		ColumnSchema column = new ColumnSchema();
		column.name = name;
		column.type = type;
		return column;
	}

	/**
	 * Every field except column is fixed, so equal arguments give equal messages.
	 */
	static ValidationMessage message(int column) {
		ValidationMessage vm = new ValidationMessage();
		vm.column = column;
		vm.errorMessage = "table sales not found";
		return vm;
	}

	public static void main(String[] args) {
		ValidationResult result = new ValidationResult();
		result.ok = true;
		InsertOverwriteDef def = new InsertOverwriteDef();
		def.destinationTable = "sales_daily";
		def.lineFrom = 1;
		def.lineTo = 2;
		def.schema.add(column("day", "string"));
		def.schema.add(column("total", "bigint"));
		result.insertOverwrites.add(def);
		for (InsertOverwriteDef d : result.insertOverwrites) {
			for (ColumnSchema c : d.schema) {
				System.out.println(d.destinationTable + " (lines " + d.lineFrom + "-" + d.lineTo + "): " + c.name + " " + c.type);
			}
		}

		Set<ValidationMessage> set = new HashSet<ValidationMessage>();
		// The second add finds an equal message, so the size stays 1; column 9 then makes it 2.
		set.add(message(4));
		set.add(message(4));
		System.out.println("two equal messages in a HashSet: " + set.size());
		set.add(message(9));
		System.out.println("after one with another column: " + set.size());

		ValidationResult timeout = ValidationResult.makeValidationTimeoutResult();
		// get(0) relies on the timeout result holding exactly one message.
		System.out.println("timeout ok=" + timeout.ok + ": " + timeout.messages.get(0).severity + " " + timeout.messages.get(0).errorMessage);

		IOException io = new IOException("disk gone");
		try {
			ExceptionThrower.uncheckedThrow(io);
		} catch (Exception e) {
			// Prints java.io.IOException and true, because the instance arrives unwrapped.
			System.out.println("caught " + e.getClass().getName() + ", same instance: " + (e == io));
		}
	}
}

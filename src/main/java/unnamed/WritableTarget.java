/*
 * Interface that adds no members to Writable, so implementing it carries exactly the Writable
 * contract.
 */
package unnamed;

public interface WritableTarget extends Writable {
}

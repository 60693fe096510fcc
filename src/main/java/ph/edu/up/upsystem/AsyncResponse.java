/*
 * Callback receiving a status string and a list of Article results.
 */
package ph.edu.up.upsystem;

import java.util.List;

public interface AsyncResponse {
	void processFinish(String status, List<Article> articles);
}

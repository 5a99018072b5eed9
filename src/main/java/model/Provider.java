/*
 * Abstraction for anything that can hand out its current Source.
 */
package model;

import sources.Source;

public interface Provider {
    Source getSource();
}

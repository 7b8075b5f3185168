/*
 * Tests that parseMarker applies the formatter to the next marker, giving "id>3" for marker 3, and
 * returns null when the marker is null.
 */
package cn.org.dalnonia.fluent.mybatis.base.model;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class MarkerListTest {
    @Test
    void parsesTheNextMarkerAndNullOnTheLastPage() {
        assertEquals("id>3", new MarkerList<>(List.of(1, 2, 3), 3).parseMarker(next -> "id>" + next));
        assertNull(new MarkerList<>(List.of(4), null).parseMarker(next -> "id>" + next));
    }
}

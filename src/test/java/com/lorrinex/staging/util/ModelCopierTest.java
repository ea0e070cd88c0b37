/*
 * Checks that ModelCopier.copy writes each source field, inherited ones included, into the target
 * field of the same name when the types match, and leaves every other target field as it was.
 */
package com.lorrinex.staging.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Responses are turned into models, and models into requests, field by field. */
public class ModelCopierTest {

    /**
     * These fields are package-private with no accessors, so the copy has to work on the fields
     * themselves.
     */
    static class Base {
        String respCode;
    }

    static class Response extends Base {
        String name;
        Integer count;
        String onlyInResponse;
    }

    static class Model {
        String respCode;
        String name;
        int count;
        String onlyInModel = "kept";
    }

    @Test
    public void sameNamedFieldsOfFittingTypeAreCopiedFromSuperclassesToo() {
        Response response = new Response();
        response.respCode = "000";
        response.name = "张三";
        response.count = 3;
        Model model = new Model();

        ModelCopier.copy(response, model);

        assertEquals("000", model.respCode);
        assertEquals("张三", model.name);
        // Integer in the response does not fit the primitive int in the model, so count keeps its
        // default 0.
        assertEquals(0, model.count);
        // onlyInResponse has no target and onlyInModel has no source, so onlyInModel keeps its
        // initializer.
        assertEquals("kept", model.onlyInModel);
    }
}

// Stand-in for the game's BufferBuilder: keeps each vertex (x, y, z, u, v), transformed by the matrix.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 implements class_4588 {
    private final List<float[]> vertices = new ArrayList<>();

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(x, y, z, new Vector3f());
        vertices.add(new float[] {position.x, position.y, position.z, 0f, 0f});
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        float[] vertex = vertices.get(vertices.size() - 1);
        vertex[3] = u;
        vertex[4] = v;
        return this;
    }

    public class_9801 method_60800() {
        return new class_9801(vertices);
    }
}

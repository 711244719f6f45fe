package cosmetics;

/**
 * Row dot products of a normal matrix (Matrix3fMixin).
 */
public interface Matrix3Transform {
    float dotRow0(float x, float y, float z);

    float dotRow1(float x, float y, float z);

    float dotRow2(float x, float y, float z);
}

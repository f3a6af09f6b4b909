/*
 * Continuation for the suspend call SharedPreferencesMigration.shouldMigrate; it keeps that call's
 * state across a suspension.
 */
package app.datastore;

import androidx.datastore.migrations.SharedPreferencesMigration;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.migrations.SharedPreferencesMigration", f = "SharedPreferencesMigration.android.kt", l = {151}, m = "shouldMigrate")
public final class ShouldMigrateContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public final SharedPreferencesMigration<Object> migration;
    public SharedPreferencesMigration owner;

    public ShouldMigrateContinuation(SharedPreferencesMigration migration, ContinuationImpl completion) {
        super(completion);
        this.migration = migration;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks a resumption, so shouldMigrate reuses this continuation
        // instead of starting afresh. The result field holds the value it resumes with.
        this.flags |= Integer.MIN_VALUE;
        return this.migration.shouldMigrate(null, this);
    }
}
